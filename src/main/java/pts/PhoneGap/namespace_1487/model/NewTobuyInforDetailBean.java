package pts.PhoneGap.namespace_1487.model;

public class NewTobuyInforDetailBean extends NewTobuyListItemBean {
}
