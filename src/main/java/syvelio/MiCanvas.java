package syvelio;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

// Bloque en un plano inclinado de 1 m con rozamiento, y un detector que mide el tiempo y la
// velocidad del bloque cuando pasa por el.
class MiCanvas extends Canvas {
    static final double G = 9.8, V0 = 2, PASO = 0.02, LARGO = 400;

    double mu;
    int angulo = 20, pos = 50;
    boolean fuerzas, arriba;
    // s: posicion del bloque en m desde el pie del plano; v: velocidad, positiva hacia arriba.
    double s = 1, v, t, recorrido;
    boolean fin;
    // Lectura del detector; tDetector < 0: sin lectura.
    double tDetector = -1, vDetector;

    MiCanvas(RozamientoApplet8 applet) {
        setBackground(Color.white);
    }

    synchronized void setInicial(int pos, int angulo, boolean fuerzas, boolean arriba) {
        this.angulo = angulo;
        this.fuerzas = fuerzas;
        setNuevo(arriba, pos);
    }

    // El coeficiente que el usuario debe medir, al azar entre 0.1 y 0.5.
    synchronized void sorteo(boolean arriba, int pos) {
        mu = 0.1 + 0.4 * Math.random();
        setNuevo(arriba, pos);
    }

    synchronized void setNuevo(boolean arriba, int pos) {
        this.arriba = arriba;
        this.pos = pos;
        s = arriba ? 0 : 1;
        v = arriba ? V0 : 0;
        t = 0;
        recorrido = 0;
        fin = false;
        tDetector = -1;
        repaint();
    }

    synchronized void setPosDetector(int pos) {
        this.pos = pos;
        repaint();
    }

    synchronized void setAngulo(int angulo) {
        this.angulo = angulo;
        repaint();
    }

    // Lugar del detector, en m desde el pie del plano.
    double sDetector() {
        return arriba ? pos / 100.0 : 1 - pos / 100.0;
    }

    boolean quieto(double sen, double cos) {
        return v == 0 && sen <= mu * cos;
    }

    // Avanza un paso de PASO segundos, o menos si el bloque se para o llega al pie del plano.
    synchronized void mover() {
        double rad = Math.toRadians(angulo), sen = Math.sin(rad), cos = Math.cos(rad);
        if (fin || quieto(sen, cos)) {
            return;
        }
        double a = -G * (v > 0 ? sen + mu * cos : sen - mu * cos);
        double dt = PASO, vNuevo = v + a * dt;
        if (v * vNuevo < 0) {
            dt = -v / a;
            vNuevo = 0;
        }
        double sNuevo = s + (v + vNuevo) / 2 * dt;
        if (sNuevo <= 0) {
            dt = (-v - Math.sqrt(v * v - 2 * a * s)) / a;
            sNuevo = 0;
            vNuevo = v + a * dt;
            fin = true;
        }
        double sDetector = sDetector();
        if ((s > sDetector) != (sNuevo > sDetector)) {
            double vCruce = Math.copySign(Math.sqrt(Math.max(0, v * v + 2 * a * (sDetector - s))), sNuevo - s);
            tDetector = t + (vCruce - v) / a;
            vDetector = Math.abs(vCruce);
        }
        recorrido += Math.abs(sNuevo - s);
        s = sNuevo;
        v = vNuevo;
        t += dt;
        repaint();
    }

    // Dibuja en una imagen aparte y la copia entera, sin borrar antes: la animacion no parpadea.
    public void update(Graphics g) {
        Image imagen = createImage(getWidth(), getHeight());
        Graphics gi = imagen.getGraphics();
        paint(gi);
        g.drawImage(imagen, 0, 0, this);
        gi.dispose();
    }

    public synchronized void paint(Graphics g) {
        double rad = Math.toRadians(angulo), sen = Math.sin(rad), cos = Math.cos(rad);
        int x0 = 30, y0 = getHeight() - 20;
        g.setColor(Color.lightGray);
        g.fillPolygon(new int[] {x0, x0 + (int) (LARGO * cos), x0},
                new int[] {y0, y0, y0 - (int) (LARGO * sen)}, 3);
        // Punto del plano a s m del pie, y direcciones: hacia arriba del plano y normal hacia fuera.
        double ux = -cos, uy = -sen, nx = sen, ny = -cos;
        double dx = x0 + LARGO * cos * (1 - sDetector()), dy = y0 - LARGO * sen * sDetector();
        g.setColor(Color.red);
        g.drawLine((int) dx, (int) dy, (int) (dx + 40 * nx), (int) (dy + 40 * ny));
        double bx = x0 + LARGO * cos * (1 - s), by = y0 - LARGO * sen * s;
        int[] px = new int[4], py = new int[4];
        for (int i = 0; i < 4; i++) {
            double a = i == 1 || i == 2 ? 15 : -15, b = i < 2 ? 0 : 30;
            px[i] = (int) (bx + a * ux + b * nx);
            py[i] = (int) (by + a * uy + b * ny);
        }
        g.setColor(Color.blue);
        g.fillPolygon(px, py, 4);
        if (fuerzas) {
            // Peso, normal y rozamiento (en rojo), en unidades de 80 px por m g.
            double cx = bx + 15 * nx, cy = by + 15 * ny;
            double f = v > 0 ? -mu * cos : v < 0 ? mu * cos : Math.min(sen, mu * cos);
            g.setColor(Color.black);
            flecha(g, cx, cy, 0, 80);
            flecha(g, cx, cy, 80 * cos * nx, 80 * cos * ny);
            g.setColor(Color.red);
            flecha(g, cx, cy, 80 * f * ux, 80 * f * uy);
        }
        g.setColor(Color.black);
        g.drawString(String.format("t = %.2f s", t), 400, 20);
        g.drawString(String.format("recorrido = %.1f cm", 100 * recorrido), 400, 40);
        g.drawString(String.format("v = %.2f m/s", Math.abs(v)), 400, 60);
        g.drawString(tDetector < 0 ? "detector: -"
                : String.format("detector: t = %.3f s, v = %.3f m/s", tDetector, vDetector), 400, 80);
        if (arriba) {
            g.drawString("v0 = 2 m/s", 400, 100);
        }
        if (quieto(sen, cos)) {
            g.drawString("No desliza", 400, 120);
        }
    }

    void flecha(Graphics g, double x, double y, double dx, double dy) {
        double largo = Math.hypot(dx, dy), ex = 6 * dx / largo, ey = 6 * dy / largo;
        int x2 = (int) (x + dx), y2 = (int) (y + dy);
        g.drawLine((int) x, (int) y, x2, y2);
        g.drawLine(x2, y2, (int) (x2 - ex + ey / 2), (int) (y2 - ey - ex / 2));
        g.drawLine(x2, y2, (int) (x2 - ex - ey / 2), (int) (y2 - ey + ex / 2));
    }
}
