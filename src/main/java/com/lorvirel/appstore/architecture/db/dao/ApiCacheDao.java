package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.architecture.db.entity.ApiCache;

/**
 * Cache of API responses keyed by apiKey; findByApiKey yields null when no row matches.
 */
public interface ApiCacheDao {

    /**
     * 查询接口的缓存数据。
     *
     * @param apiKey 接口缓存的key
     * @return 返回接口缓存数据
     */
    ApiCache findByApiKey(String apiKey);

    /**
     * 插入接口缓存的数据
     *
     * @param apiCache 接口缓存的数据
     */
    void insert(ApiCache apiCache);

    /**
     * 更新接口缓存的数据
     *
     * @param apiCache 接口缓存的数据
     */
    void update(ApiCache apiCache);

    /**
     * 删除所有接口缓存的数据
     */
    void deleteAll();

}
