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

import java.util.Arrays;

/**
 * Maps a DownloadInfo state to progress bar visibility and progress, status text and status color.
 */
public final class DownloadTextView extends ProgressTextView {


    public DownloadTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void updateStatus(DownloadInfo downloadInfo) {
        setData(downloadInfo);
        int progress = downloadInfo.getProgress();
        // Inactive items with relation type 111 return after setData but before any bar, text or
        // callback update.
        if (!downloadInfo.getActive() && downloadInfo.getRelationType() == 111) {
            return;
        }
        int state = downloadInfo.getState();
        // Stays null in the error, install error and fallback branches, which write their text
        // straight to the status view.
        String statusInfo = null;
        int color = 0;
        // Start and resume reset the bar to 0 and show the connecting text.
        if (state == IDownloadManager.Companion.getMODEL_START() || state == IDownloadManager.Companion.getMODEL_RESUME()) {
            color = getStatusSuccessColor();
            ProgressBar progressbar = getProgressbar();
            if (progressbar != null) {
                progressbar.setIndeterminate(false);
                progressbar.setProgress(0);
            }
            ProgressBar progressbar2 = getProgressbar();
            if (progressbar2 != null) {
                progressbar2.setVisibility(View.VISIBLE);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.connecting);
        } else if (state == IDownloadManager.Companion.getMODEL_ERROR()) {
            color = getStatusErrorColor();
            // Horizontal layouts keep the bar visible on error; otherwise it is made INVISIBLE, so
            // it still keeps its space.
            if (isHorizontal()) {
                ProgressBar progressbar3 = getProgressbar();
                if (progressbar3 != null) {
                    progressbar3.setVisibility(View.VISIBLE);
                }
            } else {
                ProgressBar progressbar4 = getProgressbar();
                if (progressbar4 != null) {
                    progressbar4.setVisibility(View.INVISIBLE);
                }
            }
            String string = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this, R.string.update_error2) : ContextWrapperKt.getString(this, R.string.down_error2);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            // The icon span covers characters 0 to 1, so the error string must have at least one
            // character, and its first character is drawn as the icon.
            spannableStringBuilder.setSpan(new CenterAlignImageSpan(getContext(), R.drawable.ic_error, 3),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textStatus = getTextStatus();
            if (textStatus != null) {
                textStatus.setText(spannableStringBuilder);
            }
        } else if (state == IDownloadManager.Companion.getMODEL_PAUSE()) {
            color = getStatusNormalColor();
            ProgressBar progressbar5 = getProgressbar();
            if (progressbar5 != null) {
                progressbar5.setVisibility(View.VISIBLE);
            }
            ProgressBar progressbar6 = getProgressbar();
            if (progressbar6 != null) {
                progressbar6.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.waiting);
        } else if (state == IDownloadManager.Companion.getMODEL_PAUSE_USER()) {
            color = getStatusNormalColor();
            ProgressBar progressbar7 = getProgressbar();
            if (progressbar7 != null) {
                progressbar7.setVisibility(View.VISIBLE);
            }
            ProgressBar progressbar8 = getProgressbar();
            if (progressbar8 != null) {
                progressbar8.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.pause);
        } else if (state == IDownloadManager.Companion.getMODEL_DOWNLOADING()) {
            ProgressBar progressbar9 = getProgressbar();
            if (progressbar9 != null) {
                progressbar9.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            ProgressBar progressbar10 = getProgressbar();
            if (progressbar10 != null) {
                progressbar10.setProgress(progress);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.downing);
        } else if (state == IDownloadManager.Companion.getMODEL_SUCCESS()) {
            // Indeterminate mode is cleared here because the install states turn it on, and a full
            // bar needs determinate mode.
            ProgressBar progressbar11 = getProgressbar();
            if (progressbar11 != null) {
                progressbar11.setIndeterminate(false);
            }
            ProgressBar progressbar12 = getProgressbar();
            if (progressbar12 != null) {
                progressbar12.setVisibility(View.VISIBLE);
            }
            ProgressBar progressbar13 = getProgressbar();
            if (progressbar13 != null) {
                progressbar13.setProgress(100);
            }
            color = getStatusSuccessColor();
            statusInfo = ContextWrapperKt.getString(this, R.string.down_complete);
        } else if (state == IDownloadManager.Companion.getMODEL_WAIT_INSTALL()) {
            // Waiting to install shows only an indeterminate bar; the stored progress is left as
            // it was.
            ProgressBar progressbar14 = getProgressbar();
            if (progressbar14 != null) {
                progressbar14.setIndeterminate(true);
            }
            ProgressBar progressbar15 = getProgressbar();
            if (progressbar15 != null) {
                progressbar15.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            statusInfo = ContextWrapperKt.getString(this, R.string.installing);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALLING()) {
            ProgressBar progressbar16 = getProgressbar();
            if (progressbar16 != null) {
                progressbar16.setIndeterminate(true);
            }
            ProgressBar progressbar17 = getProgressbar();
            if (progressbar17 != null) {
                progressbar17.setVisibility(View.VISIBLE);
            }
            color = getStatusSuccessColor();
            ProgressBar progressbar18 = getProgressbar();
            if (progressbar18 != null) {
                progressbar18.setProgress(100);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.installing);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALL_SUCCESS()) {
            color = getStatusSuccessColor();
            ProgressBar progressbar19 = getProgressbar();
            if (progressbar19 != null) {
                progressbar19.setVisibility(View.INVISIBLE);
            }
            statusInfo = ContextWrapperKt.getString(this, R.string.install_complete);
        } else if (state == IDownloadManager.Companion.getMODEL_INSTALL_ERROR()) {
            color = getStatusErrorColor();
            if (isHorizontal()) {
                ProgressBar progressbar20 = getProgressbar();
                if (progressbar20 != null) {
                    progressbar20.setVisibility(View.VISIBLE);
                }
            } else {
                ProgressBar progressbar21 = getProgressbar();
                if (progressbar21 != null) {
                    progressbar21.setVisibility(View.INVISIBLE);
                }
            }
            String string_install = ContextWrapperKt.getString(this, R.string.install_error2);

            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(string_install);
            // Same icon span as the download error: install_error2 must be non-empty, and its
            // first character is replaced.
            spannableStringBuilder2.setSpan(new CenterAlignImageSpan(getContext(), R.drawable.ic_error, 3),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textStatus2 = getTextStatus();
            if (textStatus2 != null) {
                textStatus2.setText(spannableStringBuilder2);
            }
        } else if (state == IDownloadManager.Companion.getMODEL_WAIT_DOWN()) {
            String string3 = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this,  R.string.upgrade) : ContextWrapperKt.getString(this, R.string.download);
            color = getStatusNormalColor();
            ProgressBar progressbar22 = getProgressbar();
            if (progressbar22 != null) {
                progressbar22.setVisibility(View.INVISIBLE);
            }
            // The single-element array is the only format argument, so wait_down must hold one
            // specifier, for example "%s".
            statusInfo = String.format(ContextWrapperKt.getString(this, R.string.wait_down), Arrays.copyOf(new Object[]{string3}, 1));
        } else {
            // Every state not matched above falls here and shows click_down, formatted with the
            // upgrade or install label.
            color = getStatusNormalColor();
            ProgressBar progressbar23 = getProgressbar();
            if (progressbar23 != null) {
                progressbar23.setVisibility(View.INVISIBLE);
            }
            String string4 = downloadInfo.isUpgrade() ? ContextWrapperKt.getString(this, R.string.upgrade) : ContextWrapperKt.getString(this, R.string.install);
            TextView textStatus3 = getTextStatus();
            if (textStatus3 != null) {
                // Formatted only when the status view exists, and written at once, so it is not
                // affected by the GONE check below.
                String format = String.format(ContextWrapperKt.getString(this, R.string.click_down), Arrays.copyOf(new Object[]{string4}, 1));
                textStatus3.setText(format);
            }
        }
        Function2<Integer, Integer, Unit> block = getBlock();
        if (block != null) {
            // Reports the bar's current progress, or 0 without a bar. In branches that do not set
            // progress, this is the value left from an earlier state.
            Integer valueOf = getProgressbar() != null ? Integer.valueOf(getProgressbar().getProgress()) : 0;
            block.invoke(valueOf, downloadInfo.getState());
        }
        TextView textStatus4 = getTextStatus();
        // The callback and any error span have already been applied. A GONE status view only skips
        // the plain text and the color.
        if (textStatus4 != null && textStatus4.getVisibility() == View.GONE) {
            return;
        }
        // A null value keeps the text the branch wrote directly, so the icon span survives.
        if (statusInfo != null) {
            TextView textStatus5 = getTextStatus();
            if (textStatus5 != null) {
                textStatus5.setText(statusInfo);
            }
        }
        TextView textStatus6 = getTextStatus();
        if (textStatus6 != null) {
            // Applied to every branch's text, including the icon-span error messages.
            textStatus6.setTextColor(color);
        }
    }

    public DownloadTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
