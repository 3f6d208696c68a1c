package pts.PhoneGap.namespace_1487.model;

public class GuideNewsListBean extends NewsListItemBean {
}
