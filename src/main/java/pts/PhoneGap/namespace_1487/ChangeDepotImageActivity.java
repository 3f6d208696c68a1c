package pts.PhoneGap.namespace_1487;

/**
 * 荣誉资质的大图查看。
 */
public class ChangeDepotImageActivity extends TestActivity {
}
