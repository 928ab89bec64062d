/*
 * Keeps a non-null IjkTimedText behind the TimedTextWrapper interface; the text is set at
 * construction, and this class never reads it.
 */
package dradelor.sdk.support.player.ijk.player.huan.depend.wrapper;

import androidx.annotation.NonNull;

import dradelor.sdk.support.ijk.base.IjkTimedText;

import dradelor.sdk.support.player.ijk.player.huan.depend.contract.TimedTextWrapper;

public class TimedTextWrapperImpl implements TimedTextWrapper {

    private final IjkTimedText timedText;

    public TimedTextWrapperImpl(@NonNull IjkTimedText text) {
        this.timedText = text;
    }
}
