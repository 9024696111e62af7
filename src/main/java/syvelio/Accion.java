/*
 * Routes each button press to the applet's handler for that button, comparing the event source by
 * identity with the four buttons; a press from any other source does nothing.
 */
package syvelio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Pasa la pulsacion de cada boton al manejador del applet para ese boton.
class Accion implements ActionListener {
    RozamientoApplet8 applet;

    Accion(RozamientoApplet8 applet) {
        this.applet = applet;
    }

    public void actionPerformed(ActionEvent e) {
        Object fuente = e.getSource();
        if (fuente == applet.btnEmpieza) applet.btnEmpieza_actionPerformed(e);
        else if (fuente == applet.btnPausa) applet.btnPausa_actionPerformed(e);
        else if (fuente == applet.btnPaso) applet.btnPaso_actionPerformed(e);
        else if (fuente == applet.btnNuevo) applet.btnNuevo_actionPerformed(e);
    }
}
