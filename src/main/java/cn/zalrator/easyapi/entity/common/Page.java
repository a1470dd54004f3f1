/*
 * Holds paging state and works out page count, a clamped current page and a start offset each time
 * they are read, from page size and total records. The getters write their results back into the
 * fields, so stored values reflect the latest read.
 */
package cn.zalrator.easyapi.entity.common;

public class Page {

    private static final long serialVersionUID = 1L;

    //每页显示记录数
    private Integer showCount = 5;

    //总页数
    private Integer totalPage = 0;

    //总记录数
    private Integer totalResult = 0;

    //当前页
    private Integer currentPage = 1;

    //当前记录起始索引
    private Integer currentResult = 0;


    /**
     * Rounds up: 23 records at 5 per page gives 23 % 5 = 3, so 23 / 5 + 1 = 5 pages. The result
     * overwrites totalPage, so a value from setTotalPage lasts only until the next call.
     */
    public Integer getTotalPage() {
        if (showCount == 0 && totalResult == 0) {
            return 0;
        }
        if (totalResult == null) {
            totalResult = 0;
        }
        if (totalResult % showCount == 0) {
            totalPage = totalResult / showCount;
        } else {
            totalPage = totalResult / showCount + 1;
        }
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public Integer getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(Integer totalResult) {
        // With page size 0 the page size becomes the total; for example, 40 records give showCount
        // 40 and a single page.
        if (showCount == 0) {
            showCount = totalResult;
        }
        this.totalResult = totalResult;
    }

    public Integer getCurrentPage() {
        // Clamps into 1..totalPage: page 9 of 5 becomes 5, and page 0 becomes 1. When there are no
        // pages, only the lower bound applies.
        if (getTotalPage() != 0 && currentPage > getTotalPage()) {
            currentPage = getTotalPage();
        }
        if (currentPage <= 0) {
            currentPage = 1;
        }
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getShowCount() {
        return showCount;
    }

    /**
     * Calling this with 0 while totalResult is still 0 keeps the size at 0 until setTotalResult
     * copies the total in.
     */
    public void setShowCount(Integer showCount) {
        // As in setTotalResult, a page size of 0 means everything on one page.
        this.showCount = showCount != null && showCount == 0 ? totalResult : showCount;
    }


    public Integer getCurrentResult() {
        // Offset of the first record on the current page: page 3 at 5 per page starts at (3 - 1) *
        // 5 = 10.
        currentResult = (getCurrentPage() - 1) * getShowCount();
        if (currentResult < 0) {
            currentResult = 0;
        }
        return currentResult;
    }

    public void setCurrentResult(Integer currentResult) {
        this.currentResult = currentResult;
    }
}
