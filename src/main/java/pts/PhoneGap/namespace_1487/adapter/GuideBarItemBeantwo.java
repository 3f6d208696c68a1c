package pts.PhoneGap.namespace_1487.adapter;

import pts.PhoneGap.namespace_1487.model.SpinnerAreaBeantwo;

public class GuideBarItemBeantwo extends SpinnerAreaBeantwo {
}
