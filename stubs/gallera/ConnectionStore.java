package gallera;

/** Stand-in for gallera's store of GATT connections; the connector here keeps none. */
public class ConnectionStore {
}
