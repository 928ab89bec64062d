/*
 * Maps a download record's state onto the inherited progress bar and status text, choosing a text,
 * a color and the bar's visibility, progress and indeterminate mode for each state. updateStatus
 * stores the record with setData, then walks an if-else chain over the manager's state constants.
 * It calls the optional block with the bar's progress and the state, and finally writes the text
 * and color unless the status view is GONE. The two error branches and the fallback set the text
 * inside the chain; the other branches leave it to the end.
 */
package com.lorvirel.appstore.widget.progress;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvirel.appstore.download.IDownloadManager;
import com.lorvirel.appstore.download.entity.DownloadInfo;
import com.lorvirel.appstore.utils.ext.ContextWrapperKt;
import com.lorvirel.widget.span.CenterAlignImageSpan;
import com.lanbefen.appstore.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadTextView extends ProgressTextView {


    public DownloadTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void updateStatus(DownloadInfo downloadInfo) {
        // The record is stored before the early return below, so even a skipped update keeps the
        // latest data.
        setData(downloadInfo);
        int progress = downloadInfo.getProgress();
        // An inactive record whose relation type is 111 changes nothing on screen: bar, text,
        // color and block are all left as they were.
        if (!downloadInfo.getActive() && downloadInfo.getRelationType() == 111) {
            return;
        }
        int state = downloadInfo.getState();
        // Stays null in the two error branches and the fallback, which set their own text, so the
        // final setText does not overwrite them; the color is still applied.
        String statusInfo = null;
        int color = 0;
        // Start and resume reset the bar to 0 and show the connecting text.
        if (state == IDownloadManager.Companion.getMODEL_START() || state == IDownloadManager.Companion.getMODEL_RESUME()) {
            color = getStatusSuccessColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setIndeterminate(false);
                progressbar.setProgress(0);
                progressbar.setVisibility(View.VISIBLE);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.connecting);
        } else if (state == IDownloadManager.Companion.getMODEL_ERROR()) {
            // The bar keeps its last progress: it stays visible in the horizontal layout and
            // becomes invisible otherwise.
            color = getStatusErrorColor();
            if (isHorizontal()) {
                ProgressBar progressbar = getProgressbar();
                if (progressbar != null) {
                    progressbar.setVisibility(View.VISIBLE);
                }
            } else {
                ProgressBar progressbar = getProgressbar();
                if (progressbar != null) {
                    progressbar.setVisibility(View.INVISIBLE);
                }
            }
            String errorText = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this, R.string.update_error2) : ContextWrapperKt.getString(this, R.string.down_error2);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(errorText);
            // The image span covers the first character of the text (0 to 1), so the error icon
            // replaces that character rather than being added in front of it; the string needs at
            // least one character.
            spannableStringBuilder.setSpan(new CenterAlignImageSpan(getContext(), R.drawable.ic_error, 3),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textStatus = getTextStatus();
            if (textStatus != null) {
                textStatus.setText(spannableStringBuilder);
            }
        } else if (state == IDownloadManager.Companion.getMODEL_PAUSE()) {
            // PAUSE and PAUSE_USER differ only in the text; for example, PAUSE_USER with progress
            // 45 keeps the bar at 45 and shows the pause text in the normal color.
            color = getStatusNormalColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.waiting);
        } else if (state == IDownloadManager.Companion.getMODEL_PAUSE_USER()) {
            color = getStatusNormalColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.pause);
        } else if (state == IDownloadManager.Companion.getMODEL_DOWNLOADING()) {
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            if (progressbar != null) {
                // The record's progress is passed straight to the bar on each downloading update.
                progressbar.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.downing);
        } else if (state == IDownloadManager.Companion.getMODEL_SUCCESS()) {
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setIndeterminate(false);
                progressbar.setVisibility(View.VISIBLE);
                // Success pins the bar at 100 whatever progress the record reports.
                progressbar.setProgress(100);
            }
            color = getStatusSuccessColor();
            statusInfo = ContextWrapperKt.getString(this, R.string.down_complete);
        } else if (state == IDownloadManager.Companion.getMODEL_WAIT_INSTALL()) {
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                // WAIT_INSTALL and INSTALLING both switch the bar to indeterminate and show the
                // installing text; only INSTALLING also sets the progress to 100.
                progressbar.setIndeterminate(true);
                progressbar.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            statusInfo = ContextWrapperKt.getString(this, R.string.installing);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALLING()) {
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setIndeterminate(true);
                progressbar.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            if (progressbar != null) {
                progressbar.setProgress(100);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.installing);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALL_SUCCESS()) {
            color = getStatusSuccessColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.INVISIBLE);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.install_complete);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALL_ERROR()) {
            color = getStatusErrorColor();
            if (isHorizontal()) {
                ProgressBar progressbar = getProgressbar();
                if (progressbar != null) {
                    progressbar.setVisibility(View.VISIBLE);
                }
            } else {
                ProgressBar progressbar = getProgressbar();
                if (progressbar != null) {
                    progressbar.setVisibility(View.INVISIBLE);
                }
            }
            String errorText = ContextWrapperKt.getString(this, R.string.install_error2);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(errorText);
            spannableStringBuilder.setSpan(new CenterAlignImageSpan(getContext(), R.drawable.ic_error, 3),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textStatus = getTextStatus();
            if (textStatus != null) {
                textStatus.setText(spannableStringBuilder);
            }
        } else if (state == IDownloadManager.Companion.getMODEL_WAIT_DOWN()) {
            String actionLabel = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this,  R.string.upgrade) : ContextWrapperKt.getString(this, R.string.download);
            color = getStatusNormalColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.INVISIBLE);
            }
            // The upgrade or download label fills the wait_down format; for example, an upgrade
            // record gets the upgrade label in place of the placeholder.
            statusInfo = String.format(ContextWrapperKt.getString(this, R.string.wait_down), actionLabel);
        } else {
            // Any other state, including values that match no constant above, hides the bar and
            // writes click_down with the upgrade or install label directly, leaving statusInfo
            // null.
            color = getStatusNormalColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setVisibility(View.INVISIBLE);
            }
            String actionLabel = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this, R.string.upgrade) : ContextWrapperKt.getString(this, R.string.install);
            TextView textStatus = getTextStatus();
            if (textStatus != null) {
                String format = String.format(ContextWrapperKt.getString(this, R.string.click_down), actionLabel);
                textStatus.setText(format);
            }
        }
        Function2<Integer, Integer, Unit> block = getBlock();
        if (block != null) {
            // The block gets the bar's current progress, or 0 when there is no bar, not the
            // record's progress; it runs even when the status view is GONE.
            Integer barProgress = getProgressbar() != null ? Integer.valueOf(getProgressbar().getProgress()) : 0;
            block.invoke(barProgress, downloadInfo.getState());
        }
        TextView textStatus = getTextStatus();
        // A GONE status view skips both the text and the color update; the error and fallback
        // branches have already set their text by this point.
        if (textStatus != null && textStatus.getVisibility() == View.GONE) {
            return;
        }
        if (statusInfo != null) {
            if (textStatus != null) {
                textStatus.setText(statusInfo);
            }
        }
        if (textStatus != null) {
            // Every branch assigns a color, so the initial 0 is never written.
            textStatus.setTextColor(color);
        }
    }

    public DownloadTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
