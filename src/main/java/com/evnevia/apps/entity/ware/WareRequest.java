/*
 * Carries paging, search and sort settings for a list query. Skip and limit page the results,
 * where holds a JSON filter, and order defaults to descending createdAt. The factory methods build
 * either a plain page request or a title search, and nextPage moves the offset on by one page.
 */
package com.evnevia.apps.entity.ware;

import com.google.gson.Gson;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * <p>
 * ware 请求类
 * </p>
 */

@Data
public class WareRequest {


    /**
     * 分页
     */
    int skip;

    /**
     * 每页数量
     */
    int limit;

    /**
     * 搜索条件
     */
    String where;

    /**
     * 排序
     */
    String order = "-createdAt";


    private WareRequest(int skip, int limit) {
        this.skip = skip;
        this.limit = limit;
    }

    public WareRequest() {
    }

    /**
     * 创建分页获取response
     */
    public static WareRequest createWareRequest(int skip) {

        // Page size is fixed at ten, so skip 20 asks for the third page.
        return new WareRequest(skip, 10);
    }


    /**
     * 创建搜索请求对象
     */
    public static WareRequest createQueryWareRequest(int skip, int limit, String keyString) {

        // 创建一个请求对象
        WareRequest request = new WareRequest();
        request.setLimit(limit);
        request.setSkip(skip);

        // 搜索
        WareQuery query = new WareQuery();
        // The keyword is used as a regular expression on the title, not as a literal string.
        query.setTitle(new WareQuery.Regex(keyString));
        // 设置 where 条件
        request.setWhere(new Gson().toJson(query));

        return request;
    }


    /**
     * 下一页
     */
    public void nextPage() {
        // Advances by one page: with limit 10, skip goes 0, 10, 20.
        skip += limit;
    }


    /**
     * <p>
     * "where":"{"title":{"$regex":"tt","$options":"i"}}"
     * </p>
     */
    @ToString
    @Data
    static class WareQuery {


        private Regex title;

        @ToString
        @EqualsAndHashCode
        static class Regex {

            /**
             * The field names keep the dollar sign so Gson emits $regex and $options as JSON keys,
             * and option i asks for case-insensitive matching.
             */
            String $regex;
            String $options = "i";

            public Regex(String regex) {
                this.$regex = regex;
            }

        }

    }


}
