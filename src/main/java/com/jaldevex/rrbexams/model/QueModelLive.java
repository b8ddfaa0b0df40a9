/*
 * Holds one question as two parallel sets of strings. The base set has an id, question, options A
 * to E, answer and solution, and a second set repeats every base field except the id under the
 * same name with a Hin suffix, so a single QId serves both. The seventeen-argument constructor
 * fills every field. Getters and setters then read or replace fields one at a time with no checks,
 * and nothing here keeps the two sets in step.
 */
package com.jaldevex.rrbexams.model;

public class QueModelLive {
    String QId;
    String Que;
    String OpA;
    String OpB;
    String OpC;
    String OpD;
    String OpE;
    String OpAns;
    String OpSol;
    /**
     * Each field from here on mirrors the base field of the same name without the Hin suffix. A
     * setter changes only its own field and leaves its twin untouched.
     */
    String QueHin;
    String OpAHin;
    String OpBHin;
    String OpCHin;
    String OpDHin;
    String OpEHin;
    String OpAnsHin;
    String OpSolHin;

    public String getQue() {
        return Que;
    }

    public void setQue(String que) {
        Que = que;
    }

    public String getOpA() {
        return OpA;
    }

    public void setOpA(String opA) {
        OpA = opA;
    }

    public String getOpB() {
        return OpB;
    }

    public void setOpB(String opB) {
        OpB = opB;
    }

    public String getOpC() {
        return OpC;
    }

    public void setOpC(String opC) {
        OpC = opC;
    }

    public String getOpD() {
        return OpD;
    }

    public void setOpD(String opD) {
        OpD = opD;
    }

    public String getOpE() {
        return OpE;
    }

    public void setOpE(String opE) {
        OpE = opE;
    }

    public String getOpAns() {
        return OpAns;
    }

    public void setOpAns(String opAns) {
        OpAns = opAns;
    }

    public String getOpSol() {
        return OpSol;
    }

    public void setOpSol(String opSol) {
        OpSol = opSol;
    }

    public String getQueHin() {
        return QueHin;
    }

    public void setQueHin(String queHin) {
        QueHin = queHin;
    }

    public String getOpAHin() {
        return OpAHin;
    }

    public void setOpAHin(String opAHin) {
        OpAHin = opAHin;
    }

    public String getOpBHin() {
        return OpBHin;
    }

    public void setOpBHin(String opBHin) {
        OpBHin = opBHin;
    }

    public String getOpCHin() {
        return OpCHin;
    }

    public void setOpCHin(String opCHin) {
        OpCHin = opCHin;
    }

    public String getOpDHin() {
        return OpDHin;
    }

    public void setOpDHin(String opDHin) {
        OpDHin = opDHin;
    }

    public String getOpEHin() {
        return OpEHin;
    }

    public void setOpEHin(String opEHin) {
        OpEHin = opEHin;
    }

    public String getOpAnsHin() {
        return OpAnsHin;
    }

    public void setOpAnsHin(String opAnsHin) {
        OpAnsHin = opAnsHin;
    }

    public String getOpSolHin() {
        return OpSolHin;
    }

    public void setOpSolHin(String opSolHin) {
        OpSolHin = opSolHin;
    }

    public String getQId() {
        return QId;
    }

    public void setQId(String qId) {
        QId = qId;
    }

    /**
     * The first nine arguments fill the base set and the last eight fill the Hin set, each group
     * in field order. All seventeen are Strings, so putting a base value where a Hin value belongs
     * compiles and only surfaces as wrong text on screen.
     */
    public QueModelLive(String qid, String que, String opA, String opB, String opC, String opD, String opE, String opAns, String opSol,
                        String queHin, String opAHin, String opBHin, String opCHin, String opDHin, String opEHin, String opAnsHin, String opSolHin) {
        this.QId = qid;
        this.Que = que;
        this.OpA = opA;
        this.OpB = opB;
        this.OpC = opC;
        this.OpD = opD;
        this.OpE = opE;
        this.OpAns = opAns;
        this.OpSol = opSol;
        this.QueHin = queHin;
        this.OpAHin = opAHin;
        this.OpBHin = opBHin;
        this.OpCHin = opCHin;
        this.OpDHin = opDHin;
        this.OpEHin = opEHin;
        this.OpAnsHin = opAnsHin;
        this.OpSolHin = opSolHin;

    }
}
