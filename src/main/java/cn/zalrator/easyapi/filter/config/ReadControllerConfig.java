/*
 * Groups controller-level filters into seven lists by kind, such as author, description, ignore,
 * request path and shown name. Each add method appends to one list and the matching getter returns
 * that list, so filters are registered first and then read back per kind in registration order.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readController.ReadControllerAuthor;
import cn.zalrator.easyapi.filter.readController.ReadControllerDescription;
import cn.zalrator.easyapi.filter.readController.ReadControllerIgnore;
import cn.zalrator.easyapi.filter.readController.ReadControllerRequestPath;
import cn.zalrator.easyapi.filter.readController.ReadControllerShow;
import cn.zalrator.easyapi.filter.readController.ReadControllerShowName;
import cn.zalrator.easyapi.filter.readController.ReadControllers;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制器过滤器配置类
 */
public class ReadControllerConfig {
    /**
     * Declared final and initialised here, so each list exists from construction and its reference
     * can never be swapped, though its contents still change through add or through the list a
     * getter returns.
     */
    private final List<ReadControllerAuthor> readAuthors=new ArrayList<>();
    private final List<ReadControllerDescription> readDescriptions =new ArrayList<>();
    private final List<ReadControllerIgnore> readIgnores=new ArrayList<>();
    private final List<ReadControllerRequestPath> readRequestPaths=new ArrayList<>();
    private final List<ReadControllers> readControllers=new ArrayList<>();
    private final List<ReadControllerShow> readShows=new ArrayList<>();
    private final List<ReadControllerShowName> readShowNames=new ArrayList<>();

    /**
     * Plain append: duplicates are kept, and a null argument becomes a null element.
     */
    public void addReadAuthorFilter(ReadControllerAuthor readAuthor){
        readAuthors.add(readAuthor);
    }

    public void addReadDescriptionFilter(ReadControllerDescription readDescription){
        readDescriptions.add(readDescription);
    }
    public void addReadIgnoreFilter(ReadControllerIgnore readIgnore){
        readIgnores.add(readIgnore);
    }
    public void addReadRequestPathFilter(ReadControllerRequestPath readRequestPath){
        readRequestPaths.add(readRequestPath);
    }
    /**
     * Feeds getReadControllers, the list of ReadControllers filters, which is separate from the
     * per-kind lists above.
     */
    public void addReadControllerFilter(ReadControllers readController){
        readControllers.add(readController);
    }
    public void addReadShowFilter(ReadControllerShow readShow){
        readShows.add(readShow);
    }
    public void addReadShowNameFilter(ReadControllerShowName readShowName){
        readShowNames.add(readShowName);
    }


    /**
     * Hands out the live final list, not a copy, so changes made through it are visible to later
     * callers.
     */
    public List<ReadControllerAuthor> getReadAuthors() {
        return readAuthors;
    }

    public List<ReadControllerDescription> getReadDescriptions() {
        return readDescriptions;
    }

    public List<ReadControllerIgnore> getReadIgnores() {
        return readIgnores;
    }

    public List<ReadControllerRequestPath> getReadRequestPaths() {
        return readRequestPaths;
    }

    public List<ReadControllers> getReadControllers() {
        return readControllers;
    }

    public List<ReadControllerShow> getReadShows() {
        return readShows;
    }

    public List<ReadControllerShowName> getReadShowNames() {
        return readShowNames;
    }
}
