/*
 * Builds a paged query request. createJobRequest turns a RecordQuery holding the class number into
 * the where JSON. skip starts at 0, and each next() call advances it by the fixed page size of 10.
 */
package com.evnevia.apps.entity.community;

import com.google.gson.Gson;

public class RecordRequest {

    private int skip = 0 ;
    private final int limit = 10;
    private String where ;
    public RecordRequest(){}

    /**
     * Gson writes the private clazz field under its own name, so clazz 3 gives the where string
     * {"clazz":3}.
     */
    public static RecordRequest createJobRequest(int clazz){
        RecordRequest request = new RecordRequest();
        RecordQuery query = RecordQuery.createRecordQuery(clazz);
        request.setWhere(new Gson().toJson(query));
        return request;
    }

    /**
     * int skip
     * 默认为0 ，如果未分页，不需要设置 ；
     * 如果需要分页，下次的skip是前面的limit+skip
     */
    public int getSkip() {
        return skip;
    }

    /**
     * 每页大小
     * @return limit
     */
    public int getLimit(){
        return limit;
    }

    public String getOrder() {
        // The order is the same for every request: isTop first, then createdAt, each with a
        // leading minus.
        return "-isTop,-createdAt";
    }

    public String getWhere() {
        return where;
    }

    public void next(){
        // Advances one page, so skip goes 0, 10, 20 on successive calls; nothing here bounds it
        // against a total count.
        this.skip += limit;
    }

    /**
     * @return json
     */
    public String getWhereJson(){
        // Returns the same string as getWhere.
        return where;
    }
    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    static class RecordQuery{
        private RecordQuery(int clazz){
            this.clazz = clazz;
        }
        public static RecordQuery createRecordQuery(int clazz){
            return new RecordQuery(clazz);
        }
        private int clazz;
    }


}
