package syvelio;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

// Visor hace las veces del visor de applets (el anfitrion, navegador o appletviewer, que ya no
// existe): da al applet los parametros WIDTH y HEIGHT, lo inicia y lo muestra en una ventana.
public class Visor {

    public static void main(String[] args) {
        abre();
    }

    static RozamientoApplet8 abre() {
        RozamientoApplet8 applet = new RozamientoApplet8();
        applet.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int ancho, int alto) { }
            public String getParameter(String nombre) {
                return nombre.equals("WIDTH") ? "640" : nombre.equals("HEIGHT") ? "400" : null;
            }
        });
        applet.init();
        applet.start();
        Frame ventana = new Frame("Rozamiento");
        ventana.add(applet);
        ventana.setSize(640, 400);
        ventana.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        ventana.setVisible(true);
        return applet;
    }
}
