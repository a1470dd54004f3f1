/*
 * Groups interface-level filters into sixteen lists, one per kind. The kinds cover body type,
 * custom search, description, request and response package switches, ignore, renew type, request
 * method and URL, the ReadInterfaces filters, show and shown name, unique, verify mock tag, and
 * request and response parameter remarks. Each add method appends to exactly one list and each
 * getter returns that list, so filters are registered first and read back per kind in the order
 * added. The lists have no access modifier, so code in the same package can reach them directly as
 * well as through the methods.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceBodyType;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceCustomSearch;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceDescription;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceEnableReqPackage;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceEnableResPackage;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceIgnore;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceRenewType;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceRequestMethod;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceRequestParamRemark;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceRequestUrl;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceResponseParamRemark;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceShow;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceShowName;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceUnique;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaceVerifyMockTag;
import cn.zalrator.easyapi.filter.readInterface.ReadInterfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法过滤器配置
 */
public class ReadInterfaceConfig {
    /**
     * Each list starts empty and has no setter, so getters return an empty list rather than null
     * when nothing of that kind was added.
     */
    List<ReadInterfaceBodyType> readBodyTypes=new ArrayList<>();
    List<ReadInterfaceCustomSearch> readCustomSearch=new ArrayList<>();
    List<ReadInterfaceDescription> readDescription=new ArrayList<>();
    /**
     * Request and response package switches are kept apart: a filter added through
     * addReadReqPackagesFilter is seen only through getReadReqPackages.
     */
    List<ReadInterfaceEnableReqPackage> readReqPackages=new ArrayList<>();
    List<ReadInterfaceEnableResPackage> readResPackages =new ArrayList<>();
    List<ReadInterfaceIgnore> readIgnore=new ArrayList<>();
    List<ReadInterfaceRenewType> readRenewTypes=new ArrayList<>();
    List<ReadInterfaceRequestMethod> readRequestMethods=new ArrayList<>();
    List<ReadInterfaceRequestUrl> readRequestUrls=new ArrayList<>();
    List<ReadInterfaces> readInterfaces=new ArrayList<>();
    List<ReadInterfaceShow> readShows=new ArrayList<>();
    List<ReadInterfaceShowName> readShowNames=new ArrayList<>();
    List<ReadInterfaceUnique> readUniques=new ArrayList<>();
    /**
     * Verify mock tag filters get a list of their own, separate from the mock template lists held
     * by the other config classes.
     */
    List<ReadInterfaceVerifyMockTag> readVerifyMockTags=new ArrayList<>();
    List<ReadInterfaceRequestParamRemark> readRequestParamRemark=new ArrayList<>();
    List<ReadInterfaceResponseParamRemark> readResponseParamRemark=new ArrayList<>();
    /**
     * Appends without checks, so a filter added twice is kept twice and a null argument is stored
     * as a null element.
     */
    public void addReadBodyTypeFilter(ReadInterfaceBodyType readBodyType){
        readBodyTypes.add(readBodyType);
    }
    public void addReadCustomSearchFilter(ReadInterfaceCustomSearch readCustomSearch){
        this.readCustomSearch.add(readCustomSearch);
    }
    public void addReadDescriptionFilter(ReadInterfaceDescription readDescription){
        this.readDescription.add(readDescription);
    }
    public void addReadReqPackagesFilter(ReadInterfaceEnableReqPackage readReqPackages){
        this.readReqPackages.add(readReqPackages);
    }
    public void addReadResPackagesFilter(ReadInterfaceEnableResPackage readResPackages){
        this.readResPackages.add(readResPackages);
    }
    public void addReadIgnoreFilter(ReadInterfaceIgnore readIgnore){
        this.readIgnore.add(readIgnore);
    }
    public void addReadRenewTypesFilter(ReadInterfaceRenewType readRenewTypes){
        this.readRenewTypes.add(readRenewTypes);
    }
    public void addReadRequestMethodsFilter(ReadInterfaceRequestMethod readRequestMethods){
        this.readRequestMethods.add(readRequestMethods);
    }
    public void addReadRequestUrlsFilter(ReadInterfaceRequestUrl readRequestUrls){
        this.readRequestUrls.add(readRequestUrls);
    }
    /**
     * Request parameter remarks go to their own list; they do not show up in
     * getReadResponseParamRemark, which only the next method fills.
     */
    public void addReadRequestParamRemarkFilter(ReadInterfaceRequestParamRemark remark){
        readRequestParamRemark.add(remark);
    }
    public void addReadResponseParamRemarkFilter(ReadInterfaceResponseParamRemark remark){
        readResponseParamRemark.add(remark);
    }
    /**
     * Feeds getReadInterfaces, which holds the ReadInterfaces filters and none of the per-kind
     * lists.
     */
    public void addReadInterfacesFilter(ReadInterfaces readInterfaces){
        this.readInterfaces.add(readInterfaces);
    }
    public void addReadShowsFilter(ReadInterfaceShow readShows){
        this.readShows.add(readShows);
    }
    public void addReadShowNamesFilter(ReadInterfaceShowName readShowNames){
        this.readShowNames.add(readShowNames);
    }
    /**
     * Like the other adders, it keeps every ReadInterfaceUnique filter in order; the list itself
     * does not limit how many are registered.
     */
    public void addReadUniquesFilter(ReadInterfaceUnique readUniques){
        this.readUniques.add(readUniques);
    }
    public void addReadVerifyMockTagsFilter(ReadInterfaceVerifyMockTag readVerifyMockTags){
        this.readVerifyMockTags.add(readVerifyMockTags);
    }


    /**
     * Returns the live list, not a copy, so a caller's add or remove changes what later calls and
     * every other holder of the list see.
     */
    public List<ReadInterfaceBodyType> getReadBodyTypes() {
        return readBodyTypes;
    }

    public List<ReadInterfaceCustomSearch> getReadCustomSearch() {
        return readCustomSearch;
    }

    /**
     * Singular getter name, yet it returns every description filter added, in order.
     */
    public List<ReadInterfaceDescription> getReadDescription() {
        return readDescription;
    }

    public List<ReadInterfaceEnableReqPackage> getReadReqPackages() {
        return readReqPackages;
    }

    public List<ReadInterfaceEnableResPackage> getReadResPackages() {
        return readResPackages;
    }

    public List<ReadInterfaceIgnore> getReadIgnore() {
        return readIgnore;
    }

    public List<ReadInterfaceRenewType> getReadRenewTypes() {
        return readRenewTypes;
    }

    public List<ReadInterfaceRequestMethod> getReadRequestMethods() {
        return readRequestMethods;
    }

    public List<ReadInterfaceRequestUrl> getReadRequestUrls() {
        return readRequestUrls;
    }

    public List<ReadInterfaces> getReadInterfaces() {
        return readInterfaces;
    }

    public List<ReadInterfaceShow> getReadShows() {
        return readShows;
    }

    public List<ReadInterfaceShowName> getReadShowNames() {
        return readShowNames;
    }

    public List<ReadInterfaceUnique> getReadUniques() {
        return readUniques;
    }

    public List<ReadInterfaceVerifyMockTag> getReadVerifyMockTags() {
        return readVerifyMockTags;
    }

    public List<ReadInterfaceRequestParamRemark> getReadRequestParamRemark() {
        return readRequestParamRemark;
    }

    public List<ReadInterfaceResponseParamRemark> getReadResponseParamRemark() {
        return readResponseParamRemark;
    }
}
