package com.lorvirel.appstore.utils.controller;

import com.google.gson.reflect.TypeToken;
import com.lorvirel.appstore.json.model.ApiResponseModel;
import com.lorvirel.appstore.json.model.ControllerModel;

import java.util.List;

/**
 * Subclass captures the generic ApiResponseModel<List<ControllerModel>> type so Gson can parse the data
 * field.
 */
public final class ControllerListType extends TypeToken<ApiResponseModel<List<? extends ControllerModel>>> {
    ControllerListType() {
    }
}
