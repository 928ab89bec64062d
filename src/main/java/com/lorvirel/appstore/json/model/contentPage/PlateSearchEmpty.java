/*
 * Wraps a single AdTaskContentModel reference, emptyAdModel, which stays null until
 * setEmptyAdModel or parsing supplies one. The getter returns that same object.
 */
package com.lorvirel.appstore.json.model.contentPage;

import com.lorvirel.appstore.ad.model.AdTaskContentModel;

public final class PlateSearchEmpty {


            private AdTaskContentModel emptyAdModel;

            public final AdTaskContentModel getEmptyAdModel() {
                return this.emptyAdModel;
            }

            public final void setEmptyAdModel(AdTaskContentModel adTaskContentModel) {
                this.emptyAdModel = adTaskContentModel;
            }

        }
