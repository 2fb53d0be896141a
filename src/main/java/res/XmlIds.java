package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through XmlIds.
public final class XmlIds {
    public static final int trackerConfig = R.xml.tracker_config;
}
