package com.lorvirel.appstore.utils.controller;

import com.google.gson.reflect.TypeToken;
import com.lorvirel.appstore.json.model.ApiResponseModel;
import com.lorvirel.appstore.json.model.ControllerModel;

import java.util.List;

import kotlin.Metadata;

/**
 * Subclass captures the generic ApiResponseModel<List<ControllerModel>> type so Gson can parse the data
 * field.
 */
@Metadata
public final class ControllerViewModel$loadController$listType$1 extends TypeToken<ApiResponseModel<List<? extends ControllerModel>>> {
    ControllerViewModel$loadController$listType$1() {
    }
}
