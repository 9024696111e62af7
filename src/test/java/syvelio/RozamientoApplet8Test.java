/*
 * Each test opens a fresh applet through Visor.abre, drives it with synthetic AWT events and
 * checks the canvas fields. Tests that use the animation thread sleep so its 20 ms steps can run,
 * while the physics tests call mover directly. Afterwards the thread is sent 0 and the window is
 * disposed.
 */
package syvelio;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Arranca el applet como Visor y actua a traves de los oyentes que jbInit registro.
public class RozamientoApplet8Test {
    RozamientoApplet8 applet;
    MiCanvas canvas;

    @Before
    public void abre() {
        applet = Visor.abre();
        canvas = applet.canvas;
    }

    @After
    public void cierra() {
        applet.hilo.putMsg(0);
        ((Frame) applet.getParent()).dispose();
    }

    void dispara(Component c, AWTEvent e) throws Exception {
        // invokeAndWait runs the dispatch on the event thread and returns only after the listener
        // has run, so the next assertion sees its effect.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
    }

    void pulsa(Button b) throws Exception {
        dispara(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    void mueve(Scrollbar sb, int valor) throws Exception {
        // A synthetic event does not move the bar, so its value is set first to match.
        sb.setValue(valor);
        dispara(sb, new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, valor));
    }

    void marca(Checkbox c) throws Exception {
        applet.grupo.setSelectedCheckbox(c);
        dispara(c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
    }

    // Nuevo con un coeficiente que deja deslizar a 20 grados, y Empieza.
    void empieza() throws Exception {
        pulsa(applet.btnNuevo);
        // Set after Nuevo so the outcome does not depend on the coefficient it leaves; tan 20° ≈
        // 0.364 exceeds 0.2, so the block slides.
        canvas.mu = 0.2;
        pulsa(applet.btnEmpieza);
        Thread.sleep(100);
    }

    @Test
    public void estadoInicial() {
        assertTrue(applet.btnNuevo.isEnabled());
        assertFalse(applet.btnEmpieza.isEnabled() || applet.btnPausa.isEnabled() || applet.btnPaso.isEnabled());
        assertEquals("50", applet.textPosicion.getText());
        assertEquals("20", applet.textAngulo.getText());
    }

    @Test
    public void nuevoHabilitaEmpieza() throws Exception {
        pulsa(applet.btnNuevo);
        assertTrue(applet.btnEmpieza.isEnabled());
    }

    @Test
    public void empiezaPonEnMarcha() throws Exception {
        empieza();
        double t = canvas.t;
        Thread.sleep(100);
        // Downhill runs start at s = 1, so s < 1 shows the block has moved.
        assertTrue(t > 0 && canvas.t > t && canvas.s < 1);
    }

    @Test
    public void pausaParaYContinua() throws Exception {
        empieza();
        pulsa(applet.btnPausa);
        assertEquals("Continua", applet.btnPausa.getLabel());
        double t = canvas.t;
        Thread.sleep(100);
        assertEquals(t, canvas.t, 0);
        pulsa(applet.btnPausa);
        Thread.sleep(100);
        assertTrue(canvas.t > t);
    }

    @Test
    public void pasoAvanzaUnPaso() throws Exception {
        empieza();
        pulsa(applet.btnPausa);
        double t = canvas.t;
        pulsa(applet.btnPaso);
        Thread.sleep(200);
        // Exactly one full step of 0.02 s with dt not shortened, and the thread stays paused
        // afterwards.
        assertEquals(t + MiCanvas.PASO, canvas.t, 1e-9);
        assertEquals("Continua", applet.btnPausa.getLabel());
    }

    @Test
    public void barrasFijanTextoYCanvas() throws Exception {
        mueve(applet.sbPosicion, 30);
        mueve(applet.sbAngulo, 25);
        assertEquals("30", applet.textPosicion.getText());
        assertEquals("25", applet.textAngulo.getText());
        assertEquals(30, canvas.pos);
        assertEquals(25, canvas.angulo);
    }

    @Test
    public void cambioDeSentidoVuelveAlInicio() throws Exception {
        empieza();
        marca(applet.chkArriba);
        Thread.sleep(100);
        assertTrue(canvas.arriba);
        // s and t are not negative here, so a zero sum means both were reset; the run then waits
        // for Pausa.
        assertEquals(0, canvas.s + canvas.t, 0);
        assertEquals(MiCanvas.V0, canvas.v, 0);
        pulsa(applet.btnPausa);
        Thread.sleep(100);
        assertTrue(canvas.t > 0);
    }

    // Da pasos hasta que la condicion deja de cumplirse.
    void pasos(java.util.function.BooleanSupplier mientras) {
        for (int i = 0; i < 1000 && mientras.getAsBoolean(); i++) {
            canvas.mover();
        }
    }

    @Test
    public void haciaAbajoElDetectorDaMu() throws Exception {
        // tan 31° ≈ 0.601 exceeds the largest drawn coefficient, 0.5, so the block always slides.
        mueve(applet.sbAngulo, 31);
        pulsa(applet.btnNuevo);
        pasos(() -> !canvas.fin);
        double rad = Math.toRadians(31), d = 0.5, vd = canvas.vDetector;
        assertEquals(0, canvas.s, 0);
        // From rest over d = 0.5 m to the detector at position 50: v² = 2 g d (sin − mu cos),
        // solved for mu.
        assertEquals(canvas.mu, Math.tan(rad) - vd * vd / (2 * MiCanvas.G * d * Math.cos(rad)), 0.02);
    }

    @Test
    public void haciaArribaSubeSeParaYBaja() throws Exception {
        mueve(applet.sbAngulo, 31);
        mueve(applet.sbPosicion, 10);
        marca(applet.chkArriba);
        pulsa(applet.btnNuevo);
        pasos(() -> canvas.v > 0);
        double rad = Math.toRadians(31), d = 0.1, vd = canvas.vDetector, tSubida = canvas.tDetector;
        // Even with mu = 0.5 the block rises about 4 / 18.5 ≈ 0.22 m, past the detector.
        assertTrue(canvas.s > d);
        // Detector 0.1 m up the slope; launched at V0 = 2 m/s, v0² − vd² = 2 g d (sin + mu cos),
        // solved for mu.
        double mu = ((MiCanvas.V0 * MiCanvas.V0 - vd * vd) / (2 * MiCanvas.G * d) - Math.sin(rad)) / Math.cos(rad);
        assertEquals(canvas.mu, mu, 0.02);
        pasos(() -> !canvas.fin);
        assertEquals(0, canvas.s, 0);
        assertTrue(canvas.tDetector > tSubida);
    }

    @Test
    public void a10GradosNoDesliza() throws Exception {
        mueve(applet.sbAngulo, 10);
        pulsa(applet.btnNuevo);
        canvas.mu = 0.3;
        // mu 0.3 exceeds tan 10° ≈ 0.176, so mover returns at once, t never advances and all 1000
        // steps run.
        pasos(() -> canvas.t < 5);
        assertEquals(1, canvas.s, 0);
        marca(applet.chkArriba);
        pasos(() -> canvas.v > 0);
        double s = canvas.s;
        pasos(() -> canvas.t < 5);
        // Launched up the slope, it stops and stays: at rest the check holds again, so later steps
        // change nothing.
        assertTrue(s > 0 && canvas.s == s && !canvas.fin);
    }
}
