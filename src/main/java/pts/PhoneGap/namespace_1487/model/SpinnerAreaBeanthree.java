package pts.PhoneGap.namespace_1487.model;

public class SpinnerAreaBeanthree extends SpinnerAreaBeantwo {
}
