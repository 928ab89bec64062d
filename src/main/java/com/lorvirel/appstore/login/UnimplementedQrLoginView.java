/*
 * Implements QrLoginView with each of its eight methods throwing kotlin.NotImplementedError
 * carrying the same message, so no call returns normally, isRunning included.
 */
package com.lorvirel.appstore.login;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class UnimplementedQrLoginView implements QrLoginView {
    @Override
    public void start() {
        // NotImplementedError extends Error, not Exception, so a catch (Exception e) around any of
        // these calls does not intercept it.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setCallback( Function3<? super String, ? super Integer, ? super Integer, Unit> callback) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setInterval(int interval) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void clear() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void stop() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean isRunning() {
        // Callers cannot use this to probe state: it throws instead of returning false.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void refresh() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void bind(int loginCode) {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
