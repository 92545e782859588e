package com.jalletia.psa.visitor.utils;

public enum Constants$PAGE {

    PAGE_CORPORATE_VOUCHER(1),
    PAGE_COMMUNITY_POST(2),
    PAGE_DEFECT_NEW (3),
    PAGE_DEFECT_LISTING(4),
    PAGE_SEASON_PARKING(5),
    PAGE_VEHICLE_PROFILE(6),
    PAGE_CATEGORY(7);

    /**
     * Page ids 1 to 7 follow declaration order, so each equals ordinal() plus one.
     */
    private final int pageId;

    Constants$PAGE(int pageId)
    {
        this.pageId = pageId;
    }

    public int getPageId() {
        return pageId;
    }

}
