package pts.PhoneGap.namespace_1487.model;

public class NewsCOLUMNItemBean extends SpinnerAreaBeantwo {
}
