/*
 * Builds an applet with a drawing area (MiCanvas) in the centre and a control bar below it, and a
 * worker thread (Hilo) that is driven by numeric messages. Listener objects (Accion, Barra, Item)
 * are built with the applet, so events from the buttons, scrollbars and the two direction
 * checkboxes reach the handler methods here. Those handlers change button labels, pass the
 * detector position, angle and options to the canvas, and send messages to the thread. The
 * read-only text fields mirror the scrollbar values, and handlers read their numbers back from
 * them.
 */
package syvelio;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;

public class RozamientoApplet8 extends Applet {

// Variables objetos componentes de la ventana principal, visibles o no

    Panel Panel1 = new Panel();
    Panel Panel2 = new Panel();
    Panel Panel3 = new Panel();
    Panel Panel4 = new Panel();
    Panel Panel5 = new Panel();
    Panel Panel6 = new Panel();
    Panel Panel7 = new Panel();
    Label label1 = new Label();
    /**
     * With the AWT defaults (maximum 100, visible amount 10) and the minimum set to 10, the
     * reachable values run from 10 to 90.
     */
    Scrollbar sbPosicion = new Scrollbar();
    TextField textPosicion = new TextField();
    Checkbox chkFuerzas = new Checkbox();
    Button btnNuevo = new Button();
    Button btnEmpieza = new Button();
    Button btnPausa = new Button();
    Button btnPaso = new Button();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    GridBagLayout gbl1 = new GridBagLayout();
    GridBagConstraints gbc1 = new GridBagConstraints();
    BorderLayout borderLayout5 = new BorderLayout();
    Panel bevelPanel1 = new Panel();
    Panel bevelPanel2 = new Panel();
    Label label2 = new Label();
    TextField textAngulo = new TextField();
    /**
     * The maximum is set to 41 with the default visible amount of 10, so the reachable values run
     * from 10 to 31.
     */
    Scrollbar sbAngulo = new Scrollbar();
    FlowLayout flowLayout4 = new FlowLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();

    /**
     * The canvas and the thread share this applet: each is built with a reference to it.
     */
    MiCanvas canvas;
    Hilo hilo;
    /**
     * True after continuous animation was requested and the Pause button reads "Pausa". False
     * after a pause, a single step or a checkbox change, when it reads "Continua".
     */
    boolean bPausa = false;
    Checkbox chkArriba = new Checkbox();
    Checkbox chkAbajo = new Checkbox();
    CheckboxGroup grupo=new CheckboxGroup();

    public RozamientoApplet8() {
    }

    /**
     * If setup throws, the trace is printed and the rest of jbInit is skipped, so the thread may
     * never start.
     */
    public void init() {
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        int ancho, alto;
        // A missing WIDTH or HEIGHT parameter makes parseInt throw NumberFormatException, which
        // init catches.
        ancho=Integer.parseInt(getParameter("WIDTH"));
        alto=Integer.parseInt(getParameter("HEIGHT"));
        this.setSize(new Dimension(ancho, alto));
        // The thread is built before the canvas but started only at the end of jbInit, after every
        // component is laid out.
        hilo=new Hilo(this);
        canvas=new MiCanvas(this);
        Panel1.setLayout(borderLayout6);
        Panel1.setBackground(Color.lightGray);
        Panel7.setBackground(Color.gray);
        Panel2.setLayout(borderLayout2);
        Panel5.setLayout(borderLayout5);
        // One shared Accion instance serves all four buttons.
        Accion accion = new Accion(this);
        btnEmpieza.addActionListener(accion);
        btnPaso.addActionListener(accion);
        btnPausa.addActionListener(accion);
        btnNuevo.addActionListener(accion);
        Barra barra = new Barra(this);
        sbPosicion.addAdjustmentListener(barra);
        sbAngulo.addAdjustmentListener(barra);
        Panel4.setLayout(flowLayout3);
        Panel3.setLayout(borderLayout1);
        Panel7.setLayout(flowLayout2);
        Panel6.setLayout(flowLayout1);
        label1.setText("Pos. detector");
        sbPosicion.setOrientation(Scrollbar.HORIZONTAL);
        sbPosicion.setMinimum(10);
        textPosicion.setEditable(false);
        textPosicion.setText("50");
        textPosicion.setColumns(2);
        chkFuerzas.setLabel("Fuerzas");
        chkFuerzas.setState(false);
        btnNuevo.setLabel("Nuevo");
        btnEmpieza.setLabel("Empieza");
        btnPausa.setLabel("  Pausa  ");
        btnPaso.setLabel("Paso");
        flowLayout1.setVgap(1);
        flowLayout2.setVgap(1);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        flowLayout3.setVgap(1);
        bevelPanel1.setLayout(borderLayout3);
        bevelPanel2.setLayout(flowLayout4);
        label2.setText("Angulo");
        textAngulo.setText("20");
        textAngulo.setColumns(2);
        textAngulo.setEditable(false);
        // The value 20 is set while the maximum is still the default 100, and the range is
        // narrowed to 10..41 afterwards.
        sbAngulo.setValue(20);
        sbAngulo.setMaximum(41);
        flowLayout4.setAlignment(FlowLayout.RIGHT);
        flowLayout4.setVgap(1);
        chkArriba.setLabel("hacia arriba");
        chkAbajo.setLabel("abajo");
        chkArriba.setCheckboxGroup(grupo);
        chkAbajo.setCheckboxGroup(grupo);
        Item item=new Item(this);
        chkAbajo.addItemListener(item);
        chkArriba.addItemListener(item);
        // The two checkboxes in the group act as radio buttons, and "abajo" is selected at the
        // start.
        grupo.setSelectedCheckbox(chkAbajo);
        sbAngulo.setOrientation(Scrollbar.HORIZONTAL);
        sbAngulo.setMinimum(10);
        this.setLayout(borderLayout4);
        this.add(Panel1, BorderLayout.SOUTH);
        this.add(canvas, BorderLayout.CENTER);
        Panel1.add(Panel2, BorderLayout.WEST);
        Panel2.add(Panel4, BorderLayout.CENTER);
        Panel4.add(label1, null);
        Panel4.add(textPosicion, null);
        Panel2.add(Panel5, BorderLayout.SOUTH);
        Panel5.add(sbPosicion, BorderLayout.CENTER);
        Panel1.add(Panel3, BorderLayout.EAST);
        Panel3.add(Panel6, BorderLayout.CENTER);
        Panel6.add(chkFuerzas, null);
        Panel6.add(chkArriba, null);
        Panel6.add(chkAbajo, null);
        Panel3.add(Panel7, BorderLayout.NORTH);
        Panel7.add(btnNuevo, null);
        Panel7.add(btnEmpieza, null);
        Panel7.add(btnPausa, null);
        Panel7.add(btnPaso, null);
        Panel1.add(bevelPanel1, BorderLayout.CENTER);
        bevelPanel1.add(bevelPanel2, BorderLayout.CENTER);
        bevelPanel2.add(label2, null);
        bevelPanel2.add(textAngulo, null);
        bevelPanel1.add(sbAngulo, BorderLayout.SOUTH);
//        botones, valores iniciales
        btnPausa.setEnabled(false);
        btnEmpieza.setEnabled(false);
        btnPaso.setEnabled(false);
        sbPosicion.setValue(50);

        hilo.start();
    }

    // mensajes al hilo: 0 pausa, 1 paso, 2 animacion continua
    void btnEmpieza_actionPerformed(ActionEvent e) {
        btnPausa.setEnabled(true);
        btnPaso.setEnabled(true);
        btnPausa.setLabel("  Pausa  ");
        bPausa = true;
        // These parses cannot fail, because the fields are not editable and hold only scrollbar
        // values.
        int pos = Integer.parseInt(textPosicion.getText());
        int angulo = Integer.parseInt(textAngulo.getText());
        // The canvas gets its starting values before message 2 is sent, so the animation runs with
        // the current settings.
        canvas.setInicial(pos, angulo, chkFuerzas.getState(), chkArriba.getState());
        hilo.putMsg(2);
    }


    void btnPausa_actionPerformed(ActionEvent e) {
        // Toggles between pausing with message 0 and resuming with message 2, and swaps the button
        // label to match.
        if (bPausa) {
            hilo.putMsg(0);
            btnPausa.setLabel("Continua");
            bPausa = false;
        }
        else {
            btnPausa.setLabel("  Pausa  ");
            hilo.putMsg(2);
            bPausa = true;
        }
    }

    void btnPaso_actionPerformed(ActionEvent e) {
        // After a single step the state counts as paused, so the next press of the Pause button
        // resumes.
        hilo.putMsg(1);
        btnPausa.setLabel("Continua");
        bPausa = false;
    }

    public String getAppletInfo() {
        return "(C) Autor Ejemplo. Centro Ejemplo";
    }


    void btnNuevo_actionPerformed(ActionEvent e) {
        // Any running animation is stopped first. Then the canvas is reset with the current
        // direction and detector position.
        hilo.putMsg(0);
        btnEmpieza.setEnabled(true);
        int pos = Integer.parseInt(textPosicion.getText());
        canvas.sorteo(chkArriba.getState(), pos);

    }

    void sbPosicion_adjustmentValueChanged(AdjustmentEvent e) {
        // The field is updated before the canvas so that later parseInt calls see the same value
        // the canvas got.
        int valor=sbPosicion.getValue();
        textPosicion.setText(String.valueOf(valor));
        canvas.setPosDetector(valor);
    }

    /**
     * Only the display and the canvas angle change here. The thread gets this value through
     * setInicial when Start is pressed.
     */
    void sbAngulo_adjustmentValueChanged(AdjustmentEvent e) {
        int valor=sbAngulo.getValue();
        textAngulo.setText(String.valueOf(valor));
        canvas.setAngulo(valor);
    }

    void checkBox_itemStateChanged(ItemEvent e) {
        // Changing direction pauses the thread and resets the canvas, but it leaves the Start and
        // Step buttons as they were.
        hilo.putMsg(0);
        btnPausa.setLabel("Continua");
        bPausa = false;
        int pos = Integer.parseInt(textPosicion.getText());
        canvas.setNuevo(chkArriba.getState(), pos);

    }
}
