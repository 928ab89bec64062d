/*
 * Data class holding a user's id, name, age and sex values.
 */
package tv.huan.cloud.manager

data class User(val id: Long, val name: String, val age: Int, val sex: Int) {

}
