/*
 * Builds the paging, filter and sort settings for a job list query. The factory methods turn a
 * location, job name or search title into a JobQuery, and Gson serializes it into the where
 * string. skip and limit choose the page. The recommend and fortune flags choose the sort string
 * that getOrder returns. nextPage moves skip forward by one page, and setLocation re-reads the
 * stored where so that its other filters are kept.
 */
package com.evnevia.apps.entity.job;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evnevia.apps.entity.user.resume.Resume;

import lombok.Data;

public class JobRequest {
    private int skip;
    private int limit;
    private String where;
    private boolean isRecommend = false;
    /**
     * Chooses the sort key that getFortune returns: jobSalaryFrom when true, createdAt otherwise.
     */
    private boolean isFortune = false;//薪酬优先

    static class JobStatus{
        String jobStatus;
        JobStatus(String s){
            jobStatus = s;
        }
    }

    /**
     * Gson leaves out null fields by default, so the where JSON holds only the filters that were
     * set.
     */
    @Data
    static class JobQuery {
        private Regex jobName;
        private Regex locationName;
        private String jobCategoryName;
        private String jobStatus;

        @Data
        static class Regex {
            /**
             * The field names are written out as JSON keys exactly as they stand, for example
             * {"$options":"si","$regex":"Java"}.
             */
            String $options = "si";
            String $regex;

            public Regex(){}

            public Regex(String regex){
                $regex = regex;
            }
        }
    }

    public static JobRequest createJobRequest(int skip,int limit,
                                              String location,String jobName,boolean isRecommend,
                                              String jobTitle){
        JobRequest jobRequest = new JobRequest();
        jobRequest.setLimit(limit);
        jobRequest.setSkip(skip);
        jobRequest.setRecommend(isRecommend);
        JobQuery jobQuery = new JobQuery();
        // jobName is applied after jobTitle, so a non-empty jobName replaces the title. A jobName
        // of 不限 is skipped, which leaves the title filter, if there is one.
        if(!TextUtils.isEmpty(jobTitle)){
            jobQuery.setJobName(new JobQuery.Regex(jobTitle));
        }
        if(!TextUtils.isEmpty(jobName) && !"不限".equals(jobName)){
            jobQuery.setJobName(new JobQuery.Regex(jobName));
        }
        if(!TextUtils.isEmpty(location)){
            // Every 不限 becomes a match-anything pattern, so "Shanghai不限" becomes "Shanghai.*".
            String locationRegex = location.replaceAll("不限",".*");
            jobQuery.setLocationName(new JobQuery.Regex(locationRegex));
        }
        // Every filter built here carries this status, whatever else is set.
        jobQuery.jobStatus = "正常";
        jobRequest.setWhere(new Gson().toJson(jobQuery));

        return jobRequest;
    }

    public static JobRequest createJobRequest(int skip,Resume resume){
        String location=null,jobName=null;
        // A null resume gives a status-only filter. A null or empty expected job list adds no job
        // name filter.
        if(resume!=null){
            location = resume.getExpectedLocation();
            jobName = resume.getExpectedJob() == null || resume.getExpectedJob().isEmpty() ? null : resume.getExpectedJob().get(0);
        }
        // Resume-based lists always use a page size of 10, with no recommend ordering and no
        // title.
        return createJobRequest(skip,10,location,jobName,false,null);
    }

    /**
     * 搜索请求
     */
    public static JobRequest createQueryJobRequest(int skip,int limit,String jobTitle){
        // A search filters on the title only and adds no location.
        return createJobRequest(skip,limit,null,null,false,jobTitle);
    }

    public JobRequest(int skip, int limit) {
    }

    public JobRequest() {
    }

    /**
     * 控制列表数据,
     * 1 最新发布排列
     * 2 薪酬排列
     * */
    public void setFortune(boolean fortune) {
        isFortune = fortune;
    }

    /**
     * The returned string is used as the sort part of getOrder.
     */
    public String getFortune(){
        if(isFortune){
            return "-jobSalaryFrom";
        } else {
            return "-createdAt";
        }
    }
    public int getSkip() {
        return skip;
    }

    public int getLimit() {
        return limit;
    }

    public String getWhere() {
        return where;
    }

    public void nextPage(){
        // With skip 0 and limit 10, successive calls give 10, then 20.
        this.skip = skip+limit;
    }

    public String getWhereJson(){
        return where;
    }

    public String getOrder() {
        if(isRecommend){
            // With recommend and fortune both set, this gives "-isRecommend,-jobSalaryFrom".
            return "-isRecommend,"+getFortune();
        }
        return getFortune();
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setWhere(String where) {
        this.where = where;
    }
    public void setLocation(String location){
        // Starts from the current where, so an earlier job name filter is kept.
        JobQuery jobQuery = where == null ? new JobQuery() : new Gson().fromJson(where, JobQuery.class);
        // An empty location keeps any location filter already stored, but the status is still
        // reset below.
        if(!TextUtils.isEmpty(location)){
            String locationRegex = location.replaceAll("不限",".*");
            jobQuery.setLocationName(new JobQuery.Regex(locationRegex));
        }
        jobQuery.jobStatus = "正常";
        this.setWhere(new Gson().toJson(jobQuery));
    }
}
