package syvelio;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

// Pasa el movimiento de cada barra al manejador del applet para esa barra.
class Barra implements AdjustmentListener {
    RozamientoApplet8 applet;

    Barra(RozamientoApplet8 applet) {
        this.applet = applet;
    }

    public void adjustmentValueChanged(AdjustmentEvent e) {
        if (e.getSource() == applet.sbPosicion) applet.sbPosicion_adjustmentValueChanged(e);
        else if (e.getSource() == applet.sbAngulo) applet.sbAngulo_adjustmentValueChanged(e);
    }
}
