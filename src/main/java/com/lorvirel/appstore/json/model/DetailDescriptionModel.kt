/*
 * Description text plus mutable expand and more-button flags; equals and hashCode use only the
 * description.
 */
package com.lorvirel.appstore.json.model

data class DetailDescriptionModel(val description: String,
                                  val hasImgDescription: Boolean = false,
                                  var isExpand: Boolean = false,
                                  var isShowMoreButton: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Matches another model with the same description, or a String equal to it.
        return other == this.description
    }

    override fun hashCode(): Int {
        return description.hashCode()
    }
}
