package com.selvoro.globoidsdk.view.userdata;

class CPFValidator {

    /**
     * Accepts exactly 11 ASCII digits whose last two are the check digits. For example
     * "11144477735": the first nine digits weighted 10..2 sum to 162, and 1620 % 11 = 3. The first
     * ten digits weighted 11..2 sum to 204, and 2040 % 11 = 5.
     */
    public boolean isValid(String cpf) {
        //Seta a validade como false para que caso ele de algum erro retorne false
        boolean cpfValidacao = false;
        if (cpf == null) cpfValidacao = false;
        else {
            // Verifica se o CPF tem 11 digitos
            int tamanhoCPF = cpf.length();
            if (tamanhoCPF != 11) cpfValidacao = false;
            else {
                boolean diferente;
                int d1, d2;
                int dig10, dig11;
                int p, i, peso_um, peso_dois;
                //Transforma o CPF em um vetor Aex: [0]=3 [1]=3 [2]=3.......[10]=8
                char[] cpfVetor = cpf.toCharArray();
                int[] numeros = new int[tamanhoCPF];
                d1 = d2 = 0;
                diferente = false;
                peso_um = 10;
                peso_dois = 11;
                p = 0;
                /*
                 * Realiza a transformacao do caractere para inteiro, ao mesmo tempo
                 * realiza dois procedimentos no mesmo FOR
                 * 1) Todos os numeros sao iguais ?
                 * 2) Calcula os dois digitos verificadores, validando o CPF
                 */
                for (i=0; i < tamanhoCPF; i++) {
                    // Verifica se o caractere eh um numero
                    if(cpfVetor[i] >= '0' && cpfVetor[i] <= '9') {
                        // Converte o caractere para numerico
                        numeros[i] = cpfVetor[i] - 48;
                        // Se algum numero difere do anterior, marca diferente como true
                        if((i > 0) && (diferente == false)) {
                            // Once a difference has been seen, the flag stays true for the rest of
                            // the loop.
                            diferente = numeros[i-1] != numeros[i];
                        }
                        // D1
                        if (p < 9) d1 += numeros[i] * (peso_um - p);
                        // D2
                        if (p < 10) d2 += numeros[i] * (peso_dois - p);
                        p++;
                    } else {
                        // Any non-digit character rejects the whole value at once.
                        return false;
                    }
                }
                // Todos os numeros sao iguais?
                if (diferente == false) return false;
                //Validacao 1  verificador
                d1 *= 10;
                dig10 = (char) ((d1 % 11));
                // A remainder of 10 maps to check digit 0.
                if(dig10 > 9) dig10 = 0;
                //Validacao 2  verificador
                d2 *= 10;
                dig11 = (char) (d2 % 11);
                if(dig11 > 9)dig11 = 0;
                // Valida o verificador com o digito encontrado
                int[] verificadores = {dig10, dig11};
                return numeros[9] == verificadores[0] && numeros[10] == verificadores[1];
            }
        }
        return cpfValidacao;
    }
}
