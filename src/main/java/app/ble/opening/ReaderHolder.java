/*
 * Wraps a library reader so controllers receive it as one holder type.
 */
package app.ble.opening;

import com.assaabloy.mobilekeys.api.ble.Reader;

public class ReaderHolder {
    public Reader reader;

    public ReaderHolder(Reader reader) {
        this.reader = reader;
    }
}
