package gallera;

/** Stand-in for gallera's GATT session handler; the connector here hands it nothing. */
public class GattSessionHandler {
}
