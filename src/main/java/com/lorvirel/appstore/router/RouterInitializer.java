package com.lorvirel.appstore.router;

/**
 * The store's setup object handed to the plugin router at start (Router.init).
 */
public class RouterInitializer {
}
