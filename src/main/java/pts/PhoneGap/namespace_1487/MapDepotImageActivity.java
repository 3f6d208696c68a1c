package pts.PhoneGap.namespace_1487;

/**
 * 图片库的大图查看。
 */
public class MapDepotImageActivity extends TestActivity {
}
