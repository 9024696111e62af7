package syvelio;

// Hilo de la animacion. Mensajes: 0 pausa, 1 un paso y pausa, 2 animacion continua.
class Hilo extends Thread {
    RozamientoApplet8 applet;
    int msg = 0;

    Hilo(RozamientoApplet8 applet) {
        this.applet = applet;
        // No mantiene vivo el programa cuando se cierra la ventana.
        setDaemon(true);
    }

    synchronized void putMsg(int msg) {
        this.msg = msg;
        notify();
    }

    public void run() {
        try {
            while (true) {
                // El paso se da con el cerrojo tomado: tras putMsg(0) no se da ninguno mas.
                synchronized (this) {
                    while (msg == 0) {
                        wait();
                    }
                    if (msg == 1) {
                        msg = 0;
                    }
                    applet.canvas.mover();
                }
                sleep(20);
            }
        }
        catch (InterruptedException e) {
        }
    }
}
