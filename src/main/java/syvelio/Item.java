package syvelio;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Pasa el cambio de sentido (abajo / hacia arriba) al manejador del applet.
class Item implements ItemListener {
    RozamientoApplet8 applet;

    Item(RozamientoApplet8 applet) {
        this.applet = applet;
    }

    public void itemStateChanged(ItemEvent e) {
        applet.checkBox_itemStateChanged(e);
    }
}
