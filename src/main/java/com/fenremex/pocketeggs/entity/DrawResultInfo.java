package com.fenremex.pocketeggs.entity;

/**
 * Result of one draw: the won product and the user's profile with the balance after the draw.
 */
public class DrawResultInfo extends BaseBean {

    private ProductBean product;
    private UserInfoBean.UserInfoBeans userInfo;

    public ProductBean getProduct() {
        return product;
    }

    public UserInfoBean.UserInfoBeans getUserInfo() {
        return userInfo;
    }

    public static class ProductBean extends BaseBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
