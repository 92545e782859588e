// Stand-in for gallera's store of GATT connections; the connector here keeps none.
package gallera;

public class ConnectionStore {
}
