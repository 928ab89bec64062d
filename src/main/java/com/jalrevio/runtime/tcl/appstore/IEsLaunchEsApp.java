/*
 * Declares the ability, identified by NAME, that starts an ES app from a JSON launch description
 * and reports the outcome as a boolean.
 */
package com.jalrevio.runtime.tcl.appstore;

import com.jalrevio.runtime.api.ability.Ability;

import org.json.JSONObject;

/**
 * 启动APP能力
 *
 */
public interface IEsLaunchEsApp extends Ability {
    String NAME = "launch_esapp";

    /**
     * 启动ESApp
     */
    boolean startEsApp(JSONObject launchMap);
}
