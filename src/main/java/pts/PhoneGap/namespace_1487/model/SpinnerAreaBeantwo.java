package pts.PhoneGap.namespace_1487.model;

public class SpinnerAreaBeantwo extends SpinnerAreaBean {
    private int cation;
	public int getCation() {
		return cation;
	}
	public void setCation(int cation) {
		this.cation = cation;
	}
}
