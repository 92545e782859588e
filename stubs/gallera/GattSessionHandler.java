// Stand-in for gallera's GATT session handler; the connector here hands it nothing.
package gallera;

public class GattSessionHandler {
}
