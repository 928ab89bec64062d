package com.jalrevio.runtime.tcl.appstore;

import android.content.Context;

import com.jalrevio.runtime.api.ability.Ability;

/**
 * 打点能力
 *
 */
public interface IEsTrack extends Ability {
    /**
     * Fixed identifier string of this ability.
     */
    String NAME = "es_track";

    /**
     * 打点
     *
     * @param packageName     启动的包名
     * @param trackEventKey   启动方式
     * @param trackEventValue 来源页面
     */
    void track(String packageName, int trackEventKey, String trackEventValue);

    /**
     * Needs a Context, unlike track, so it can only be called where one is available.
     */
    String getPointSource(Context context);
}
