package com.lorvirel.appstore.architecture.db.dao;

import com.lorvirel.appstore.login.model.response.ResponseUser;

import java.util.List;

/**
 * User records keyed by userId; findByUserId and deleteByUserId act on that same key.
 */
public interface UserDao {
    List<ResponseUser> findAll();

    ResponseUser findByUserId(String userId);

    /**
     * 插入用户数据
     *
     * @param responseUser 用户数据
     */
    int insert(ResponseUser responseUser);

    /**
     * 更新用户数据
     *
     * @param responseUser 用户数据
     */
    void update(ResponseUser responseUser);

    /**
     * 删除全部用户数据
     */
    void deleteAll();

    /**
     * 删除指定userId的用户数据
     *
     * @param userId userId
     */
    void deleteByUserId(String userId);

}
