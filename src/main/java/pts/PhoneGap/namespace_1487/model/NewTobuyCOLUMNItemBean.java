package pts.PhoneGap.namespace_1487.model;

public class NewTobuyCOLUMNItemBean extends SpinnerAreaBeantwo {
}
