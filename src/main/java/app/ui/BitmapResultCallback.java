/*
 * Completes a TaskCompletionSource with a drawable in both outcomes: a fetched bitmap is wrapped
 * in a BitmapDrawable, and a failure substitutes the default app-icon drawable.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.core.content.ContextCompat;

import com.sunrain.toolkit.bolts.tasks.TaskCompletionSource;

import dradelor.sdk.core.internal.EsCore;
import dradelor.sdk.core.Drawables;
import dradelor.sdk.support.ResultCallback;

/**
 * 接收获取bitmap方法的结果回调
 * <p>成功则传结果drawable给{@code TaskCompletionSource}，否则传输默认图标
 */
class BitmapResultCallback implements ResultCallback<Bitmap, Throwable> {
    final AppIconLoader owner;
    final TaskCompletionSource source;

    BitmapResultCallback(AppIconLoader owner, TaskCompletionSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        source.setResult(new BitmapDrawable(bitmap));
    }

    @Override
    public void onFailed(Throwable throwable) {
        // The throwable is dropped, so the task receives the fallback icon as a normal result, not
        // as an error.
        source.setResult(ContextCompat.getDrawable(EsCore.getInstance().getContext(), Drawables.dradelor_drawable_cover_app_icon));
    }
}
