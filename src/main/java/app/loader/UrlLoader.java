package app.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dradelor.sdk.core.EsData;

import java.io.File;

public class UrlLoader extends BaseLoader {

    public UrlLoader(@NonNull EsData esData) {
        super(esData);
        String target = esData.getAppDownloadUrl();
        if (target.startsWith("http")) {
            esData.setAppDownloadUrl(target.replaceAll("http://", ""));
        }
    }

    /**
     * This loader never keeps a cache and never fetches anything itself.
     */
    @Nullable
    @Override
    protected File getLocalFile() {
        return null;
    }

    @Nullable
    @Override
    public File fetchRpk() {
        return null;
    }
}
