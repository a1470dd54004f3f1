/*
 * Collects the filters used when reading a response, in six lists: description, ignore, mock
 * template, required, return types and show. Each add method appends one filter to its own list,
 * and the matching getter returns that same list. The lists start empty and are never reassigned,
 * so a getter never returns null. Filters keep the order they were added in, and duplicates and
 * nulls are appended as given.
 */
package cn.zalrator.easyapi.filter.config;

import cn.zalrator.easyapi.filter.readRes.ReadResponseDescription;
import cn.zalrator.easyapi.filter.readRes.ReadResponseIgnore;
import cn.zalrator.easyapi.filter.readRes.ReadResponseMockTemplate;
import cn.zalrator.easyapi.filter.readRes.ReadResponseRequired;
import cn.zalrator.easyapi.filter.readRes.ReadResponseReturnTypes;
import cn.zalrator.easyapi.filter.readRes.ReadResponseShow;

import java.util.ArrayList;
import java.util.List;

public class ReadResponseConfig {

    /**
     * Every list is created here and has no setter, so code that iterates it only has to handle an
     * empty list.
     */
    private List<ReadResponseDescription> readDescriptions = new ArrayList<>();

    private List<ReadResponseIgnore> readIgnore = new ArrayList<>();

    private List<ReadResponseMockTemplate> readMockTemplate = new ArrayList<>();

    private List<ReadResponseRequired> readRequired = new ArrayList<>();

    private List<ReadResponseReturnTypes> readReturnTypes = new ArrayList<>();

    private List<ReadResponseShow> readShow = new ArrayList<>();

    /**
     * Adding to this list adds to the one a caller already got from the getter, because both are
     * the same object.
     */
    public void addReadDescriptionsFilter(ReadResponseDescription readDescriptions){
        this.readDescriptions.add(readDescriptions);
    }

    public void addReadIgnoreFilter(ReadResponseIgnore readIgnore){
        this.readIgnore.add(readIgnore);
    }

    public void addReadMockTemplateFilter(ReadResponseMockTemplate readMockTemplate){
        this.readMockTemplate.add(readMockTemplate);
    }

    public void addReadRequiredFilter(ReadResponseRequired readRequired){
        this.readRequired.add(readRequired);
    }

    public void addReadRetrunTypesFilter(ReadResponseReturnTypes readRetrunTypes){
        this.readReturnTypes.add(readRetrunTypes);
    }

    public void addReadShowFilter(ReadResponseShow readShow){
        this.readShow.add(readShow);
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes entries changes
     * this config.
     */
    public List<ReadResponseDescription> getReadDescriptions() {
        return readDescriptions;
    }

    public List<ReadResponseIgnore> getReadIgnore() {
        return readIgnore;
    }

    public List<ReadResponseMockTemplate> getReadMockTemplate() {
        return readMockTemplate;
    }

    public List<ReadResponseRequired> getReadRequired() {
        return readRequired;
    }

    public List<ReadResponseReturnTypes> getReadReturnTypes() {
        return readReturnTypes;
    }

    public List<ReadResponseShow> getReadShow() {
        return readShow;
    }
}
