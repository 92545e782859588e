package com.jalletia.psa.visitor.utils;

public class Constants {

    public enum ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED  {

        NEED_TO_ACKNOWLEDGE(true),
        NO_NEED_TO_ACKNOWLEDGE (false);

        /**
         * Each constant's flag matches its name: only NEED_TO_ACKNOWLEDGE is true.
         */
        private final boolean status;

        ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED(boolean status)
        {
            this.status = status;
        }

        public boolean getStatus() {
            return status;
        }

    }

    public enum ACTION_TYPE {

        REDEEM(1),
        SHOW_DETAIL(2),
        SHOW_CHECK(3),
        SHOW_UNCHECK(4),
        SHOW_ADD_CALENDAR(5),
        CANCEL(6),
        REMOVE(7),
        SELECT(8),
        EDIT(9),
        NEW(10),
        SELECT_ALL(11),
        SHOW_ERROR(12),
        SAVE(13);

        /**
         * Indexes run 1 to 13 in declaration order, so each equals ordinal() plus one.
         */
        private final int index;

        ACTION_TYPE(int index)
        {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

    }

    public enum ANIMATE {

        ANIMATE_NO(0),
        ANIMATE_LEFT_TO_RIGHT(500),
        ANIMATE_BOTTOM_TO_TOP(502),
        ANIMATE_RIGHT_TO_LEFFT(501);

        /**
         * Declaration order differs from value order: RIGHT_TO_LEFFT is 501.
         */
        private final int type;

        ANIMATE(int type)
        {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }

    public enum ActivityEventParticipantStatus {

        /**
         * Carries no value; constants differ only by name and order.
         */
        SIGN_UP,
        ATTENDANCE,
        CANCELLED
    }

    public enum ActivityEventTimeSlotStatus {

        /**
         * Carries no value; constants differ only by name and order.
         */
        AVAILABLE,
        BOOKED,
        EXPIRED,
        CANCELLED,
        ATTENDED
    }

    public enum AirconExtensionStatus {

        /**
         * Carries no value; constants differ only by name and order.
         */
        OPENED,
        APPROVED,
        CANCELLED,
        ARCHIVE
    }

    public enum CLAIM_VOUCHER_STATUS  {

        REDEEMED("REDEEMED"),
        APPROVED ("APPROVED"),
        CLAIMED("CLAIMED");

        /**
         * Each status string is identical to its constant's name.
         */
        private final String status;

        CLAIM_VOUCHER_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum DEFECT_ITEM_STATUS {

        DRAFT("DRAFT"),
        /**
         * OPEN maps to "OPENED"; every other string equals its constant's name.
         */
        OPEN ("OPENED"),
        PENDING_INSPECTION("PENDING_INSPECTION"),
        WIP("WIP"),
        ADMIN_REJECTED("ADMIN_REJECTED"),
        COMPLETED("COMPLETED"),
        CLOSED("CLOSED"),
        CANCELLED("CANCELLED");

        private final String status;

        DEFECT_ITEM_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum DEFECT_REPORT_STATUS {

        DRAFT("DRAFT"),
        /**
         * Item statuses without ADMIN_REJECTED; OPEN likewise maps to "OPENED".
         */
        OPEN ("OPENED"),
        PENDING_INSPECTION("PENDING_INSPECTION"),
        WIP("WIP"),
        COMPLETED("COMPLETED"),
        CLOSED("CLOSED"),
        CANCELLED("CANCELLED");

        private final String status;

        DEFECT_REPORT_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum DIRECTORY_TYPE {

        RETAIL_DIRECTORY(1),
        OFFICE_DIRECTORY(2);

        /**
         * Ids 1 and 2 equal ordinal() plus one.
         */
        private final int id;

        DIRECTORY_TYPE(int id)
        {
            this.id = id;
        }

        public int getId() {
            return id;
        }

    }

    public enum DRAWABLE_INDEX {

        LEFT(0),
        RIGHT(2),
        BOTTOM(3),
        TOP(1);

        /**
         * Values run left, top, right, bottom, unlike the declaration order.
         */
        private final int index;

        DRAWABLE_INDEX(int index)
        {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

    }

    public enum ERROR {

        ERROR_INTERNET_CONNECTION(500),
        ERROR_CONNECTION_TIMEOUT(501),
        ERROR_LOGIN_CREDENTIAL_EXPIRE(401),
        ERROR_REQUIERE_PERMISSION_TO_ACCESS(403),
        ERROR_SERVER_MAINTENANCE(503);

        /**
         * 401, 403 and 503 match HTTP codes of those names; the connection errors take 500 and 501.
         */
        private final int error;

        ERROR(int error)
        {
            this.error = error;
        }

        public int getError() {
            return error;
        }

    }

    public enum FACILITY_POLICY_TYPE {

        /**
         * No values attached. The AC_EXT entries pair start and end times for office and retail on
         * weekday, Saturday and Sunday.
         */
        MIN_WORKING_DAY_ADVANCE,
        MAX_DAY_ADVANCE,
        MIN_WORKING_DAY_CANCELLATION_ADVANCE,
        AC_EXT_OFFICE_WEEKDAY_START_TIME,
        AC_EXT_OFFICE_WEEKDAY_END_TIME,
        AC_EXT_OFFICE_SATURDAY_START_TIME,
        AC_EXT_OFFICE_SATURDAY_END_TIME,
        AC_EXT_OFFICE_SUNDAY_START_TIME,
        AC_EXT_OFFICE_SUNDAY_END_TIME,
        AC_EXT_RETAIL_WEEKDAY_START_TIME,
        AC_EXT_RETAIL_WEEKDAY_END_TIME,
        AC_EXT_RETAIL_SATURDAY_START_TIME,
        AC_EXT_RETAIL_SATURDAY_END_TIME,
        AC_EXT_RETAIL_SUNDAY_START_TIME,
        AC_EXT_RETAIL_SUNDAY_END_TIME
    }

    public enum LOAN_ITEM {

        UMBRELLA("UMBRELLA"),
        POWER_BANK ("POWER_BANK");

        /**
         * getName() returns the same text as name() for each constant.
         */
        private final String name;

        LOAN_ITEM(String name)
        {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public enum LOAN_STATUS {

        ON_LOAN("ON_LOAN"),
        PENDING ("PENDING");

        /**
         * getName() returns the same text as name() for each constant.
         */
        private final String name;

        LOAN_STATUS(String name)
        {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public enum MOBILE_ACCESS_STATUS {

        /**
         * Strings differ from constant names: MOBILE_ACCESS_ACTIVATED gives "ACTIVATED_MOBILE_ACCESS",
         * so valueOf on a status string throws.
         */
        MOBILE_ACECESS_STARTUP("STARTUP"),
        MOBILE_ACCESS_ACTIVATED("ACTIVATED_MOBILE_ACCESS"),
        MOBILE_ACCESS_ACTIVATING("ACTIVATING_MOBILE_ACCESS"),
        MOBILE_ACCESS_ENDPOINT_COMPLETED("ENDPOINT_COMPLETED"),
        MOBILE_ACCESS_ENDPOINT_UNCOMPLETED("ENDPOINT_UNCOMPLETED");

        private final String status;

        MOBILE_ACCESS_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum PAGE {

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

        PAGE(int pageId)
        {
            this.pageId = pageId;
        }

        public int getPageId() {
            return pageId;
        }

    }

    public enum PROMOTION_STATUS {

        INACTIVE("INACTIVE"),
        ACTIVE ("ACTIVE");

        /**
         * Each status string is identical to its constant's name.
         */
        private final String status;

        PROMOTION_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum SEASON_PARKING_STATUS {

        /**
         * Strings are mixed-case phrases, not names, and equals() matches them only with exact case
         * and wording.
         */
        PENDING_ADMIN("Pending Carpark Admin Approval"),
        PENDING_FM ("Pending FM Approval"),
        APPROVED("Approved"),
        PENDING_CANCEL("Pending cancellation approval"),
        CANCELLED("Cancelled"),
        REJECTED("Rejected");

        private final String status;

        SEASON_PARKING_STATUS(String status)
        {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

    }

    public enum TAB_NAME {

        /**
         * Each name is the constant's name minus the TAB_ prefix, e.g. TAB_DEALS gives "DEALS".
         */
        TAB_DEALS ("DEALS"),
        TAB_WAY_FINDING ("WAY_FINDING"),
        TAB_TENANT("TENANT"),
        TAB_MOBILE_ACCESS("MOBILE_ACCESS"),
        TAB_LOGIN("LOGIN"),
        TAB_OTHER_INFO("OTHER_INFO"),
        TAB_MENU_BAR("MENU_BAR"),
        TAB_PARKING("PARKING"),
        TAB_NOTIFICATION("NOTIFICATION");

        private final String name;

        TAB_NAME(String name)
        {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public enum TIME_SLOT {

        /**
         * Single constant, with no value attached.
         */
        AIRCON_EXTENSION
    }

    public enum USER_TYPE {

        /**
         * TENANT gives "OFFICE" and SHOPER gives "RETAIL"; only GUEST matches its name.
         */
        TENANT("OFFICE"),
        SHOPER("RETAIL"),
        GUEST("GUEST");

        private final String type;

        USER_TYPE(String type)
        {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }

}
