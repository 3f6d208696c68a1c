package pts.PhoneGap.namespace_1487.view;

import pts.PhoneGap.namespace_1487.model.GuideLineFirstBean;

public class GuideBarItemBean extends GuideLineFirstBean {
}
