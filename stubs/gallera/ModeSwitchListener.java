// Stand-in for gallera's lifecycle of the mode switcher (ModeSwitchController implements it).
package gallera;

public interface ModeSwitchListener {
    void onStart();

    void onResume();

    void onPause();

    void onReset();
}
