/*
 * Process-wide view model that loads the controller configuration through NetworkBoundResource and
 * exposes the first model of the response as controllerData. loadController builds a resource that
 * caches the raw JSON in AppWhiteRepository under the key "ApiController". It fetches again
 * through ControllerRepository only when the network is available and the cached copy is older
 * than ControllerManager's cache duration, and it parses the body with ControllerListType. Only
 * Success resources reach controllerData, which ControllerManager observes, and ControllerManager
 * in turn fills controllerList.
 */
package com.lorvirel.appstore.utils.controller;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorvirel.appstore.architecture.db.AppWhiteRepository;
import com.lorvirel.appstore.architecture.db.entity.ApiCache;
import com.lorvirel.appstore.json.model.ApiResponseModel;
import com.lorvirel.appstore.json.model.ControllerModel;
import com.lorvirel.appstore.data.NetworkBoundResource;
import com.lorvirel.appstore.data.Resource;
import com.lorvirel.appstore.utils.ext.AppCompatActivityExtKt;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.common.utils.NetworkUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public final class ControllerViewModel extends AndroidViewModel {
    public static final Companion companion = new Companion(null);
    /**
     * Built once, on the first getInstance call, under a lock through ControllerViewModelCreator.
     */
    private static final Lazy<ControllerViewModel> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ControllerViewModelCreator.INSTANCE);
    private final MediatorLiveData<ControllerModel> controllerData;
    private final MutableLiveData<List<ControllerModel>> controllerList;
    /**
     * Holds the resource added last, so loadController can detach it before adding a new one.
     */
    private MediatorLiveData<Resource> controllerSource;
    /**
     * Kotlin's default lazy is synchronized, so the repository is created once, on the first
     * getRepository call.
     */
    private final Lazy repositoryLazy = LazyKt.lazy(ControllerRepositoryCreator.INSTANCE);
    /**
     * Serves as the cache key for both loadCache and saveCache, so saved and loaded entries always
     * match.
     */
    private final String tag = "ApiController";

    public static final class Companion {
        private Companion() {
        }

        public final ControllerViewModel getInstance() {
            return (ControllerViewModel) ControllerViewModel.getInstanceLazy().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    /**
     * Takes the application context through the companion, so no Activity is needed, and
     * controllerData starts with no value.
     */
    public ControllerViewModel() {
        super(ContextWrapperKt.applicationContext(companion));
        this.controllerList = new MutableLiveData<>();
        this.controllerData = new MediatorLiveData<>();
    }

    /**
     * Loading and Error resources are ignored, so controllerData keeps its last model when a load
     * fails. A Success with null data, which comes from an empty list, posts null, and
     * onModelUpdate skips it.
     */
    private static final void onResourceChanged(ControllerViewModel viewModel, Resource it) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        if (it instanceof Resource.Success) {
            ((MutableLiveData) viewModel.controllerData).postValue(((Resource.Success) it).getData());
        }
    }

    public final String getTag() {
        return this.tag;
    }

    public final MutableLiveData<List<ControllerModel>> getControllerList() {
        return this.controllerList;
    }

    public final MediatorLiveData<ControllerModel> getControllerData() {
        return this.controllerData;
    }

    public final ControllerRepository getRepository() {
        return (ControllerRepository) this.repositoryLazy.getValue();
    }

    /**
     * Each call adds another source to controllerData and removes the source added by the previous
     * call.
     */
    public final void loadController() {
        MediatorLiveData<Resource> res = new NetworkBoundResource() {
            @Override
            protected Object createCall(Continuation continuation) {
                return ControllerViewModel.this.getRepository().requestController(continuation);
            }

            @Override
            protected Object processResponse(String json, Continuation continuation) {
                // A null or empty body becomes an Error resource, which onResourceChanged ignores.
                if (json == null || json.length() == 0) {
                    return new Resource.Error<>(null, 1, null);
                }
                Type listType = new ControllerListType().getType();
                ApiResponseModel model = (ApiResponseModel) GsonUtils.INSTANCE.fromJsonType(json, listType);
                // data is a one-item list; controllerData takes its single model.
                List list = (List) model.getData();
                return new Resource.Success<>(list == null || list.isEmpty() ? null : list.get(0));
            }

            @Override
            protected ApiCache loadCache() {
                return AppWhiteRepository.getInstance().getApiCache(ControllerViewModel.this.getTag());
            }

            @Override
            protected Object saveCache(String json, Continuation continuation) {
                // The raw JSON is stored with the current time, and shouldFetch later measures the
                // cache's age from this requestTime.
                AppWhiteRepository database = AppWhiteRepository.getInstance();
                ApiCache cache = new ApiCache();
                cache.setApiKey(ControllerViewModel.this.getTag());
                cache.setValue(json);
                cache.setRequestTime(AppCompatActivityExtKt.currentTimeMillis());
                database.saveApiCache(cache);
                return Unit.INSTANCE;
            }

            // Refetch only when online and the cached response is older than the configured cache time
            @Override
            protected boolean shouldFetch(ApiCache data) {
                // Example: with a cache duration of 1800000, a response saved 1000000 ms ago is
                // kept, while one saved 2000000 ms ago is fetched again if the network is
                // available.
                return NetworkUtils.INSTANCE.isNetworkAvailable(ContextWrapperKt.applicationContext(this))
                        && AppCompatActivityExtKt.currentTimeMillis() - data.getRequestTime() > ControllerManager.companion.getInstance().getCacheDuration();
            }
        }.asLiveData();
        // Detaching the previous resource first means only the newest load feeds controllerData,
        // so a late result from an earlier call cannot overwrite it.
        if (this.controllerSource != null) {
            this.controllerData.removeSource(this.controllerSource);
        }
        this.controllerSource = res;
        this.controllerData.addSource(res, resource -> onResourceChanged(this, resource));
    }
}
