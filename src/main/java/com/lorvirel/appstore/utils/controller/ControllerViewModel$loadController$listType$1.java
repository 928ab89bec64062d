package com.lorvirel.appstore.utils.controller;

import com.google.gson.reflect.TypeToken;
import com.lorvirel.appstore.json.model.ApiResponseModel;
import com.lorvirel.appstore.json.model.ControllerModel;

import kotlin.Metadata;

/**
 * Subclass captures the generic ApiResponseModel<ControllerModel> type so Gson can parse the data
 * field.
 */
@Metadata
public final class ControllerViewModel$loadController$listType$1 extends TypeToken<ApiResponseModel<? extends ControllerModel>> {
    ControllerViewModel$loadController$listType$1() {
    }
}
